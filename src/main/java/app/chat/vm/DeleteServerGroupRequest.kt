/*
 * Configures a request that deletes a server group by id and, on success, refreshes the server
 * list and forwards the result string to loadingLiveData.
 */
package app.chat.vm

import com.bravarex.chat.vm.ServerManageViewModel
import request.RequestScope

internal class DeleteServerGroupRequest(
    private val viewModel: ServerManageViewModel,
    private val id: String
) : (RequestScope) -> Unit {

    override fun invoke(builder: RequestScope) {
        builder.onRequest { DeleteServerGroupAction(viewModel, id)() }
        builder.onSuccess(ServerManageRefreshCallback(viewModel))
    }
}
