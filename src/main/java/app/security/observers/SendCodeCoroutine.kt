/*
 * A suspend view callback that asks the set-password fragment's view model to send a code to
 * phone, passing 1 and PasswordData.BIND.
 */
package app.security.observers

import android.view.View
import com.bravarex.chat.security.SetEncryptPasswordFragment
import wallet.PasswordData

class SendCodeCoroutine(
    private val fragment: SetEncryptPasswordFragment,
    private val phone: String
) : suspend (View) -> Any? {
    override suspend fun invoke(view: View): Any? =
        with(fragment) {
            viewModel.sendCode(phone, 1, PasswordData.BIND)
        }
}
