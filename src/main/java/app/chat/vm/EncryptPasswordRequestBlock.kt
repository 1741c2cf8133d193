/*
 * Configures a RequestScope for the password change: ChangeDefaultPasswordSuspend performs the
 * request with the given value, and the success and failure handlers both write the model's
 * password LiveData.
 */
package app.chat.vm

import com.bravarex.chat.vm.EncryptPasswordViewModel
import request.RequestScope

class EncryptPasswordRequestBlock(
    private val model: EncryptPasswordViewModel,
    private val first: String,
) : (RequestScope) -> Unit {
    override fun invoke(scope: RequestScope) {
        scope.onRequest(ChangeDefaultPasswordSuspend(model, first))
        scope.onSuccess(EncryptPasswordSuccessHandler(model))
        scope.onFail(EncryptPasswordErrorHandler(model))
    }
}
