/*
 * Pings the host parsed from a node's address and stops if there is none; only a changed result
 * updates the node and posts its index.
 */
package app.chat.vm

import android.net.Uri
import app.chat.target.ServerList
import app.utils.ping
import com.bravarex.chat.vm.ChooseServerViewModel

suspend fun ChooseServerViewModel.contractServerStateSuspend(node: ServerList.Node, index: Int) {
    val host = Uri.parse(node.address).host ?: return
    val state = ping(host)
    if (node.isConnected != state) {
        node.isConnected = state
        selectedIndexLiveData.value = index
    }
}
