package app.chat.vm

import com.bravarex.chat.vm.ChooseServerViewModel
import kotlinx.coroutines.launch
import server.ServerListState

class ServerListStateUpdater(
    private val model: ChooseServerViewModel,
    private val refreshState: Boolean
) : (ServerListState) -> Unit {

    override fun invoke(state: ServerListState) {
        model.serversLiveData.value = state.title()
        model.stateLiveData.value = state.nodes()

        // Without refreshState only the LiveData are updated; no item or node fetch starts.
        if (refreshState) {
            // Previous jobs are cancelled before being replaced.
            model.loadJob?.cancel()
            model.refreshJob?.cancel()

            model.loadJob = model.launch {
                FetchServerItemsCoroutine(model, state)
            }

            model.refreshJob = model.launch {
                FetchServerNodesCoroutine(model, state)
            }
        }
    }
}
