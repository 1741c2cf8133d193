/*
 * Extension on MessageSender that gives a message a fresh timestamp and state 0, stores it and its
 * recent session, republishes it, then prepares and sends it to url.
 */
package app.message2

import app.chat.data.ChatMessage
import app.chat.data.MessageUtils
import com.bravarex.chat.core.data.dao.upsertRecent
import message.MessageSender

/**
 * 重发消息：更新时间与状态，重新写库后再发送。
 */
suspend fun MessageSender.resendMessage(message: ChatMessage, url: String) {
    message.datetime = System.currentTimeMillis()
    message.state = 0
    getDatabase().messageDao().insert(MessageUtils.toEntity(message))
    getDatabase().recentSessionDao().upsertRecent(message, 0, false)
    MessageSubscription.addMessage(message)
    prepareMessage(message)
    sendMessage(url, message)
}
