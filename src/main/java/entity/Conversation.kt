package entity

import androidx.room.Ignore
import app.chat.data.ChatMessage
import java.io.Serializable

/**
 * The message a chat message replies to, embedded in chat_message as `ref_topic` and `ref_refId`
 * (both nullable there, since a message may quote nothing).
 */
data class Conversation(
    var topic: Long,
    var refId: Long
) : Serializable {
    /** The quoted message once resolved from the database; not stored. */
    @Ignore
    var message: ChatMessage? = null

    /** The quoted message's log id. */
    val logId: Long get() = refId
}
