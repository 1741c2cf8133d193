package app.chat.vm

import com.bravarex.chat.vm.ChooseServerViewModel
import kotlinx.coroutines.launch
import server.ServerListState

suspend fun FetchServerNodesCoroutine(model: ChooseServerViewModel, state: ServerListState) {
    // Each node gets its own coroutine on the model's scope; this returns without waiting.
    state.nodes().forEachIndexed { index, serverNode ->
        model.launch {
            ContractServerStateSuspend(
                serverNode,
                model,
                index
            )
        }
    }
}
