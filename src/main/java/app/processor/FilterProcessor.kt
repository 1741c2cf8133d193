/*
 * Decides whether a message is kept: process delegates to filterMessage, which returns null to
 * drop it or the same message to keep it.
 */
package app.processor

import model.ContactError
import app.protocol.Processor
import contact.ContactManager
import dtalk.biz.Biz.Message
import prefs.SystemAccounts

class FilterProcessor(val contactManager: ContactManager) : Processor<Message> {

    override suspend fun process(topic: String, data: Message): Message? {
        return filterMessage(data)
    }

    suspend fun filterMessage(message: Message): Message? {
        val system = SystemAccounts
        return when {
            // C2C 系统消息过滤
            message.from == system.id && message.target == system.id -> null
            // 群通知不过滤
            message.channelType == 1 -> message
            else -> {
                // If the system account sent it, check the target instead.
                val from = if (system.id == message.from) message.target else message.from
                // A ContactError with bit 2 of flag set, e.g. flag 3, drops the message; any other
                // result keeps it.
                when (val sender = contactManager.getUserInfo(from, true)) {
                    // 黑名单
                    is ContactError -> if (sender.flag and 2 == 2) null else message
                    else -> message
                }
            }
        }
    }
}
