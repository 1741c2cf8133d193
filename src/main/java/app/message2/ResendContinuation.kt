package app.message2

import app.chat.data.ChatMessage
import app.chat.data.MessageUtils

/**
 * 重发消息：更新时间与状态，重新写库后再发送。
 */
suspend fun MessageSender.resendMessage(message: ChatMessage, url: String) {
    // A fresh time and state 0 are set before the insert, so the stored row and session reflect
    // the retry.
    message.setDatetime(System.currentTimeMillis())
    message.setState(0)
    getDatabase().messageDao().insert(MessageUtils.toEntity(message))
    getDatabase().sessionDao().updateSession(MessageUtils.getTargetId(message), message.getChannelType())
    CompanyDao.INSTANCE.post(message)
    prepareMessage(message)
    sendMessage(url, message)
}
