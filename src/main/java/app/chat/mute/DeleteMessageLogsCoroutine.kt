/*
 * Deletes a batch of message logs, each a string and long pair, for one address and channel type
 * through the recent-session DAO.
 */
package app.chat.mute

import com.bravarex.chat.conversation.ChatViewModel
import com.bravarex.chat.core.data.dao.deleteMessageLogs

suspend fun ChatViewModel.deleteMessageLogsCoroutine(
    address: String,
    channelType: Int,
    logs: List<Pair<String, Long>>
) {
    database.recentSessionDao().deleteMessageLogs(address, channelType, logs)
}
