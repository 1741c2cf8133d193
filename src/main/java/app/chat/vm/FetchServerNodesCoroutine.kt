/*
 * Starts one coroutine in the model's scope for each contract server, passing its list index so
 * each check runs and reports on its own.
 */
package app.chat.vm

import com.bravarex.chat.vm.ChooseServerViewModel
import kotlinx.coroutines.launch
import app.chat.target.ServerList

suspend fun FetchServerNodesCoroutine(model: ChooseServerViewModel, state: ServerList) {
    state.contractServers.forEachIndexed { index, serverNode ->
        model.launch {
            model.contractServerStateSuspend(serverNode, index)
        }
    }
}
