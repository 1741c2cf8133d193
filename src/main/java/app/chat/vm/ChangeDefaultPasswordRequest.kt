/*
 * Sets up a request scope to run the password change as its work and, on success, pass the
 * resulting event to PasswordResultHandler.
 */
package app.chat.vm

import com.bravarex.chat.vm.SecuritySettingViewModel
import request.RequestScope

class ChangeDefaultPasswordRequest(
    private val model: SecuritySettingViewModel,
    private val password: String
) : (RequestScope) -> Unit {

    override fun invoke(scope: RequestScope) {
        scope.execute {
            ChangeDefaultPasswordCoroutine(model, password)
        }
        scope.onSuccess(PasswordResultHandler(model))
    }
}
