/*
 * Emits the locally stored group as LiveData, then starts a group info request in the view model's
 * scope; a null or empty id emits nothing.
 */
package app.chat.mute

import androidx.lifecycle.LiveDataScope
import com.bravarex.chat.conversation.ChatViewModel
import model.Group
import kotlinx.coroutines.launch

// 先发出本地数据，再在后台刷新
suspend fun LiveDataScope<Group>.fetchGroupInfoFlow(viewModel: ChatViewModel, gid: String?) {
    if (gid.isNullOrEmpty()) return
    // The id is parsed here and again in the fetch, so a non-numeric id throws before anything is
    // emitted.
    val liveData = viewModel.database.groupDao().getGroupLive(gid.toLong())
    emitSource(liveData)
    viewModel.launch {
        fetchGroupInfoCoroutine(viewModel, gid)
    }
}
