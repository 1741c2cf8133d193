/*
 * Prepares a RequestScope for binding an account: the request runs BindAccountAction with the
 * stored bind type, account and code, and BindAccountSuccessLambda is registered to handle
 * success.
 */
package app.chat.vm

import request.RequestScope
import com.bravarex.chat.vm.BackupViewModel

internal class BackupBindRequestBlock(private val model: BackupViewModel,
                             private val bindType: Int,
                             private val account: String,
                             private val code: String
) : (RequestScope) -> Unit {
    override fun invoke(scope: RequestScope) {
        scope.request { BindAccountAction(model, bindType, account, code)() }
        scope.onSuccess(BindAccountSuccessLambda(model, account, bindType))
    }
}
