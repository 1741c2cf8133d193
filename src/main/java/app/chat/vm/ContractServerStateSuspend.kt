package app.chat.vm

import android.net.Uri
import app.chat.target.ServerNode
import app.utils.PingTask
import com.bravarex.chat.vm.ChooseServerViewModel
import kotlinx.coroutines.withContext

suspend fun ChooseServerViewModel.contractServerStateSuspend(node: ServerNode, index: Int) {
    // A URL without a host returns before any ping.
    val host = Uri.parse(node.url).host ?: return
    val state = withContext(ed.k0.b) {
        PingTask(host)
    }
    // The index is posted only when reachability actually changes.
    if (node.reachable != state) {
        node.reachable = state
        indexLiveData.value = index
    }
}
