package click

import android.view.View
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment

/**
 * The verify dialog's confirm: the password typed, once it passes the format checks, is verified
 * for the dialog's type (0 verify only, 1 export the words, 2 export the private key).
 */
class VerifyDialogClickListener(private val fragment: VerifyEncryptPasswordDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.password = fragment.verifyPasswordEx(fragment.binding.etPassword)
        if (fragment.password.isNotEmpty()) fragment.viewModel.verifyPassword(fragment.password, fragment.type)
    }
}
