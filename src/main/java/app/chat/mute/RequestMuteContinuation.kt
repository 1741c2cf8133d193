package app.chat.mute

import bean.MuteParams
import com.bravarex.chat.conversation.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The message menu's mute of group [gid]'s member [address]: the member's current mute and name go to the chat
 * screen ([ChatViewModel.focusState]), which asks for the mute time and sends it (MuteUserCoroutine).
 */
class RequestMuteContinuation(
    private val viewModel: ChatViewModel,
    private val gid: Long,
    private val address: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val member = viewModel.database.groupUserDao().getMember(gid, address)
        viewModel.focusState.postValue(MuteParams(gid, address, member?.muteTime ?: 0L, member?.nickname))
    }
}
