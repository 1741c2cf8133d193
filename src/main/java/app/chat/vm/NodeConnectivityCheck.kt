/*
 * Pings a node's host on the IO dispatcher. Only when the connected flag changes does it update
 * the flag and post the node's index to statusLiveData.
 */
package app.chat.vm

import android.net.Uri
import com.bravarex.chat.vm.ChooseServerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.utils.ping
import app.chat.target.ServerList

suspend fun NodeConnectivityCheck(
    it: ServerList.Node,
    model: ChooseServerViewModel,
    index: Int
) {
    // An address with no parsable host gets no ping and no update.
    val url = Uri.parse(it.address).host ?: return
    val result = withContext(Dispatchers.IO) {
        ping(url)
    }
    if (it.isConnected == result) {
        return
    }
    it.isConnected = result
    model.statusLiveData.value = index
}
