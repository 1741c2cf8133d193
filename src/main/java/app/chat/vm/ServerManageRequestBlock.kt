/*
 * Configures a RequestScope that creates a server group from the given name and address and hands
 * a successful result to ServerManageSuccessHandler.
 */
package app.chat.vm

import com.bravarex.chat.vm.ServerManageViewModel
import request.RequestScope

class ServerManageRequestBlock(
    private val model: ServerManageViewModel,
    private val name: String,
    private val address: String,
) : (RequestScope) -> Unit {
    override fun invoke(scope: RequestScope) {
        scope.onRequest { CreateServerGroupSuspend(model, name, address) }
        scope.onSuccess(ServerManageSuccessHandler(model))
    }
}
