package app.chat.vm

import target.ServerListPair
import com.bravarex.chat.vm.ChooseServerViewModel
import kotlinx.coroutines.launch

internal fun ChooseServerViewModel.fetchServerItems(serverItem: ServerListPair) {
    // Only recentType1 servers are checked, each in its own coroutine with its index.
    serverItem.recentType1.forEachIndexed { index, serverItem ->
        launch {
            NodeConnectivityCheck(serverItem, this@fetchServerItems, index)
        }
    }
}
