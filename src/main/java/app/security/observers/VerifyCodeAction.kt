/*
 * A callback that binds the account using phone and the entered code. Its view and text arguments
 * are ignored.
 */
package app.security.observers

import android.view.View
import com.bravarex.chat.security.SetEncryptPasswordFragment

class VerifyCodeAction(
    private val fragment: SetEncryptPasswordFragment,
    private val phone: String
) : (View, String, String) -> Unit{
    override fun invoke(view: View, text: String, code: String) {
        with(fragment) {
            viewModel.bindAccount(phone, code)
        }
    }
}
