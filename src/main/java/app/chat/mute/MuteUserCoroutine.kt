/*
 * Applies params.muteTime to the single address params.address in group params.gid through the
 * view model's group repository, passing null first.
 */
package app.chat.mute

import bean.MuteParams
import com.bravarex.chat.conversation.ChatViewModel

/**
 * 禁言用户
 */
class MuteUserCoroutine(private val viewModel: ChatViewModel,
                        private val params: MuteParams)  {
    suspend operator fun invoke(): Any? = viewModel.groupRepo.changeMuteTime(
        null,
        params.gid,
        params.muteTime,
        listOf(params.address))
}
