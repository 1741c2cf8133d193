/*
 * A focus listener shared by the set-password and update-password fragments. Each public
 * constructor stores its fragment and sets type, and onFocusChange dispatches on type to a private
 * extension for that fragment. When the field loses focus with non-blank trimmed text, the
 * extension asks the fragment's view model to check the password.
 */
package app.security.observers

import android.view.View
import com.bravarex.chat.security.SetEncryptPasswordFragment
import com.bravarex.chat.security.UpdateEncryptPasswordFragment

class PasswordFocusListener private constructor() : View.OnFocusChangeListener {
    // 1: set-password fragment, 2: update-password fragment
    private var type = 0

    /**
     * Only the property that matches type is assigned, and onFocusChange reads only that one.
     */
    private lateinit var createFragment: SetEncryptPasswordFragment
    private lateinit var updateFragment: UpdateEncryptPasswordFragment

    constructor(
        fragment: SetEncryptPasswordFragment
    ) : this() {
        type = 1
        createFragment = fragment
    }

    constructor(
        fragment: UpdateEncryptPasswordFragment
    ) : this() {
        type = 2
        updateFragment = fragment
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (type) {
            1 -> createFragment.onFocusChange(hasFocus)
            2 -> updateFragment.onFocusChange(hasFocus)
            else -> {}
        }
    }
}

private fun SetEncryptPasswordFragment.onFocusChange(
    hasFocus: Boolean
) {
    val psw = binding.etFirstPwd.text.toString().trim()
    // Checking only on focus loss skips validation while typing and when the field is blank.
    if (!hasFocus && psw.isNotEmpty()) {
        viewModel.checkPassword(psw)
    }
}

private fun UpdateEncryptPasswordFragment.onFocusChange(
    hasFocus: Boolean
) {
    // The old-password field gets the same focus-loss and non-blank rule.
    val oldPsw = binding.etOldPwd.text.toString().trim()
    if (!hasFocus && oldPsw.isNotEmpty()) {
        viewModel.checkOldPassword(oldPsw)
    }
}
