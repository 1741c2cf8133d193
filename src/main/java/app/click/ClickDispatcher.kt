package app.click

import android.view.View
import com.bravarex.chat.security.SetEncryptPasswordFragment
import com.bravarex.chat.security.UpdateEncryptPasswordFragment

/** The password screens' submit button. */
class ClickDispatcher private constructor(private val target: Any) : View.OnClickListener {
    constructor(t: SetEncryptPasswordFragment) : this(t as Any)
    constructor(t: UpdateEncryptPasswordFragment) : this(t as Any)

    override fun onClick(view: View) {
        when (val t = target) {
            is UpdateEncryptPasswordFragment -> t.viewModel.updatePassword(
                t.binding.etOldPwd.text.toString().trim(), t.binding.etNewPwd.text.toString().trim(),
                t.binding.etNewPwdAgain.text.toString().trim())
            is SetEncryptPasswordFragment -> {
                val first = t.binding.etFirstPwd.text.toString().trim()
                if (t.viewModel.checkPassword(first) && first == t.binding.etSecondPwd.text.toString().trim()) t.viewModel.setPassword(first)
            }
        }
    }
}
