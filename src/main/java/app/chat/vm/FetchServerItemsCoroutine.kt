/*
 * Launches one coroutine per chat server, each running NodeConnectivityCheck with that node, this
 * view model and the node's position in the list.
 */
package app.chat.vm

import app.chat.target.ServerList
import com.bravarex.chat.vm.ChooseServerViewModel
import kotlinx.coroutines.launch

internal fun ChooseServerViewModel.fetchServerItems(serverItem: ServerList) {
    serverItem.chatServers.forEachIndexed { index, serverItem ->
        launch {
            NodeConnectivityCheck(serverItem, this@fetchServerItems, index)
        }
    }
}
