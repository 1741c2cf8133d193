package app.chat.vm

import android.net.Uri
import com.bravarex.chat.vm.ChooseServerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.utils.PingTask
import server.ServerListState

suspend fun NodeConnectivityCheck(
    it: ServerListState.ServerNode,
    model: ChooseServerViewModel,
    index: Int
) {
    // No host means no ping, and reachability stays as it was.
    val url = Uri.parse(it.url()).host ?: return
    val result = withContext(Dispatchers.IO) {
        PingTask(url)
    }
    // Index is posted only when reachability actually flips.
    if (it.isReachable() == result) {
        return
    }
    it.setReachable(result)
    model.nodeChangedLiveData.value = index
}
