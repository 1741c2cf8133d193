/*
 * A focus listener for the new-password field. On focus loss with non-blank trimmed input, it
 * checks the new password. On every focus change, it refreshes the input state.
 */
package app.security.observers

import android.view.View
import com.bravarex.chat.security.UpdateEncryptPasswordFragment

class UpdatePasswordFocusListener(
    private val fragment: UpdateEncryptPasswordFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val newPsw = fragment.binding.etNewPwd.text.toString().trim()
        if (!hasFocus && newPsw.isNotEmpty()) {
            fragment.viewModel.checkNewPassword(newPsw)
        }
        fragment.viewModel.refreshInputState()
    }
}
