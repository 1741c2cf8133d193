/*
 * Sets up a request scope to fetch the server list and, on success, hand it to ServerListUpdater.
 */
package app.chat.vm

import com.bravarex.chat.vm.ServerManageViewModel
import request.RequestScope

class ServerManageRequest(private val model: ServerManageViewModel) :
    (RequestScope) -> Unit {

    override fun invoke(scope: RequestScope) {
        scope.execute {
            model.fetchServerList()
        }

        scope.onSuccess(ServerListUpdater(model))
    }
}
