/*
 * Sets up a request scope to fetch the server list and, on success, let ServerListStateUpdater
 * publish it. Node checks restart only when refreshState is true.
 */
package app.chat.vm

import com.bravarex.chat.vm.ChooseServerViewModel
import request.RequestScope

class FetchServerListRequest(
    private val model: ChooseServerViewModel,
    private val refreshState: Boolean
) : (RequestScope) -> Unit {

    override fun invoke(scope: RequestScope) {
        scope.execute {
            model.fetchServerList()
        }

        scope.onSuccess(ServerListStateUpdater(model, refreshState))
    }
}
