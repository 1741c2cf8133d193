package app.chat.mute

import com.bravarex.chat.conversation.ChatViewModel

suspend fun fetchGroupInfoCoroutine(viewModel: ChatViewModel, gid: String) {
    // Throws NumberFormatException if gid is not a decimal long.
    viewModel.groupRepo.getGroupInfo(null, gid.toLong())
}
