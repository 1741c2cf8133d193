/*
 * Publishes the chat and contract server lists. When refreshState is set, it replaces the running
 * load job and node-check job with new ones for this list.
 */
package app.chat.vm

import com.bravarex.chat.vm.ChooseServerViewModel
import kotlinx.coroutines.launch
import app.chat.target.ServerList

class ServerListStateUpdater(
    private val model: ChooseServerViewModel,
    private val refreshState: Boolean
) : (ServerList) -> Unit {

    override fun invoke(state: ServerList) {
        model.serverListLiveData.value = state.chatServers
        model.filteredServerListLiveData.value = state.contractServers

        if (refreshState) {
            // Earlier jobs are cancelled before the new ones are stored, so at most one of each is
            // tracked.
            model.loadJob?.cancel()
            model.refreshJob?.cancel()

            model.loadJob = model.launch {
                model.fetchServerItems(state)
            }

            model.refreshJob = model.launch {
                FetchServerNodesCoroutine(model, state)
            }
        }
    }
}
