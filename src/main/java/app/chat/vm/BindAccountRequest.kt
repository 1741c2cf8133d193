/*
 * Sets up a request scope to run the bind call as its work. On success, the result goes to
 * BindAccountResultHandler, which updates the stored user and the account LiveData.
 */
package app.chat.vm

import com.bravarex.chat.vm.BackupViewModel
import request.RequestScope

class BindAccountRequest(
    private val model: BackupViewModel,
    private val bindType: Int,
    private val account: String,
    private val code: String
) : (RequestScope) -> Unit {

    override fun invoke(scope: RequestScope) {
        scope.execute {
            BindAccountCoroutine(model, bindType, account, code)
        }
        scope.onSuccess(BindAccountResultHandler(model, account, bindType))
    }
}
