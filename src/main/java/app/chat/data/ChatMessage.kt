package app.chat.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.TypeConverters
import data.converter.MessageConverter
import entity.Conversation
import message.MessageContent
import message.MessageSource
import java.io.Serializable

/**
 * A chat message, one row of chat_message: keyed by (logId, msgId), with msgId unique on its own.
 */
@Entity(
    tableName = "chat_message",
    primaryKeys = ["logId", "msgId"],
    indices = [
        Index(value = ["logId"], name = "index_logId"),
        Index(value = ["msgId"], name = "index_msgId", unique = true)
    ]
)
@TypeConverters(MessageConverter::class)
data class ChatMessage(
    /** Server log id; 0 until the server has accepted the message. */
    var logId: Long,
    var msgId: String,
    /** 0 for a one-to-one chat, otherwise a group. */
    var channelType: Int,
    @ColumnInfo(name = "from")
    var from: String,
    var target: String,
    var datetime: Long,
    var state: Int,
    var msgType: Int,
    var msg: MessageContent,
    var source: MessageSource?,
    @Embedded(prefix = "ref_")
    var reference: Conversation?
) : Serializable {
    /** Text the local search matches against. */
    var searchKey: String = ""

    /** Whether receiving this message raises a notification; not stored. */
    @Ignore
    var notify: Boolean = true

    /** Whether the message is checked in multi-select; not stored. */
    @Ignore
    @JvmField
    var selected: Boolean = false
}
