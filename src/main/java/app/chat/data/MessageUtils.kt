package app.chat.data

import android.content.Context
import org.koin.core.context.GlobalContext
import settings.AppSettings

/**
 * Helpers over chat messages. The stored row ([ChatMessage]) is also the message the app passes around, so
 * toEntity/toChatMessage hand the same object on.
 */
object MessageUtils {
    /** Whether [message] can be forwarded: not a system or notification message, nor a call record. */
    fun isForwardable(message: ChatMessage) = message.msgType !in listOf(0, 7, 9)

    /**
     * The conversation a message belongs to: the group for a group message, else the peer (the sender,
     * unless the logged-in account sent it).
     */
    fun getTargetId(message: ChatMessage): String {
        val me = GlobalContext.getOrNull()?.getOrNull<AppSettings>()?.address
        return if (message.channelType == 0 && message.from != me) message.from else message.target
    }

    fun targetId(message: ChatMessage): String = getTargetId(message)

    fun getTargetAddress(message: ChatMessage): String = getTargetId(message)

    fun getAddress(message: ChatMessage): String = getTargetId(message)

    fun toEntity(message: ChatMessage): ChatMessage = message

    fun toChatMessage(entity: ChatMessage): ChatMessage = entity

    fun toMessageInfo(message: ChatMessage): ChatMessage = message

    /** Whether the logged-in account sent [message]. */
    fun isMine(message: ChatMessage) = message.from == GlobalContext.getOrNull()?.getOrNull<AppSettings>()?.address

    /** Whether [message] is still being sent: the server hasn't given it a log id. */
    fun isSending(message: ChatMessage) = message.logId == 0L

    /** Where [message]'s file is: its local copy while it exists, else its URL ("" for none). */
    fun getPath(message: ChatMessage): String = message.msg.localPath?.takeIf { java.io.File(it).exists() } ?: message.msg.url.orEmpty()

    /** The one-line text a notification shows for [message]. */
    fun getSummary(message: ChatMessage, context: Context): String = message.msg.content ?: ""
}

fun ChatMessage.getConversationId(): String = MessageUtils.getTargetId(this)

/** A revoke notice: a notification (7) whose body is of type 8. */
val ChatMessage.isRecalled: Boolean get() = msgType == 7 && msg.type == 8
/** The chat a message belongs to: the other party of a one-to-one chat, else the group. */
val ChatMessage.chatTarget: String get() = MessageUtils.getTargetId(this)
