/*
 * Puts the account-list fetch into a request scope and sends the filtered list to
 * ImportAccountListUpdater on success.
 */
package app.account.task

import com.bravarex.chat.account.ImportLocalAccountViewModel
import request.RequestScope

internal class ImportAccountListRequest(private val viewModel: ImportLocalAccountViewModel) : Function1<RequestScope, Unit> {
    override fun invoke(scope: RequestScope) {
        scope.request { viewModel.fetchAccountList() }
        scope.onSuccess(ImportAccountListUpdater(viewModel))
    }
}
