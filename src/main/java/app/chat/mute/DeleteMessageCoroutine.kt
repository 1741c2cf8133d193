/*
 * Deletes one chat message from the recent-session store, keyed by the message's derived address,
 * channel type, message id and sequence.
 */
package app.chat.mute

import app.chat.data.ChatMessage
import app.chat.data.MessageUtils
import com.bravarex.chat.conversation.ChatViewModel

suspend fun ChatViewModel.deleteMessageCoroutine(message: ChatMessage) {
    database.recentSessionDao().deleteMessage(
        MessageUtils.getAddress(message),
        message.channelType,
        message.messageId,
        message.sequence
    )
}
