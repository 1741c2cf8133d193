package app.chat.mute

import bean.MuteParams
import com.bravarex.chat.conversation.ChatViewModel

/**
 * 禁言用户
 */
class MuteUserCoroutine(private val viewModel: ChatViewModel,
                        private val params: MuteParams)  {
    /**
     * Mutes one member: the single address is wrapped in a one-element list.
     */
    suspend operator fun invoke(): Any? = viewModel.groupRepo.muteMembers(
        null,
        params.getGid(),
        params.getMuteTime(),
        listOf(params.getAddress()))
}
