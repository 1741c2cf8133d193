/*
 * Sets up a request scope so that fetchModuleState runs as the request and BusinessListUpdater
 * receives its success result.
 */
package app.account.task

import com.bravarex.chat.account.BusinessViewModel
import request.RequestScope

internal class BusinessRequestBuilder(private val viewModel: BusinessViewModel) : Function1<RequestScope, Unit> {
    override fun invoke(scope: RequestScope) {
        scope.request { viewModel.fetchModuleState() }
        scope.onSuccess(BusinessListUpdater(viewModel))
    }
}
