/*
 * Request builder for an account import. It keeps account, type and hash from construction, runs
 * importAccount in the scope, and reports success through ImportAccountResultUpdater.
 */
package app.account.task

import com.bravarex.chat.account.ImportLocalAccountViewModel
import request.RequestScope

internal class ImportAccountRequest(private val viewModel: ImportLocalAccountViewModel, private val account: String, private val type: Int, private val hash: String) : Function1<RequestScope, Unit> {
    override fun invoke(scope: RequestScope) {
        scope.request { viewModel.importAccount(account, type, hash) }
        scope.onSuccess(ImportAccountResultUpdater(viewModel))
    }
}
