/*
 * Prepares a RequestScope that runs EditServerGroupAction with the given name, address and string
 * id, and sends success to ServerManageMessageHandler, which closes connections and updates
 * statusLiveData.
 */
package app.chat.vm

import request.RequestScope
import com.bravarex.chat.vm.ServerManageViewModel

internal class ServerManageRequestBlock2(private val model: ServerManageViewModel,
                                private val name: String,
                                private val address: String,
                                private val id: String) : (RequestScope) -> Unit {
    override fun invoke(scope: RequestScope) {
        scope.request { EditServerGroupAction(model, name, address, id)() }
        scope.onSuccess(ServerManageMessageHandler(model))
    }
}
