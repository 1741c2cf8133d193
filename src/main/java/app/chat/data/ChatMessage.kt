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

    /** Its file's download progress (0 to 1); not stored. */
    @Ignore
    var progress: Float = 0f

    /** Whether a voice message was played here; not stored (the chat has no read state column). */
    @Ignore
    var isRead: Boolean = false

    /** The sender as the chat screen shows it; not stored. */
    @Ignore
    var contact: app.chat.target.ChatTargetOwner? = null

    // The names the pipeline's code uses for the columns above.
    var kind: Int get() = msgType; set(v) { msgType = v }
    var chatType: Int get() = channelType; set(v) { channelType = v }
    var content: MessageContent get() = msg; set(v) { msg = v }
    var extra: Conversation? get() = reference; set(v) { reference = v }
    /** The sender. */
    val senderUid: String get() = from
    /** For a group message, the group it was sent in. */
    val fromUid: String get() = target
    val groupId: String get() = target
    val peerId: String get() = from
    val key: String get() = msgId
    val messageId: String get() = msgId
    val sequence: Long get() = logId
    /** The server's time for the message, which its ack or reply carries. */
    var logSeq: Long get() = datetime; set(v) { datetime = v }
    var logTime: Long get() = datetime; set(v) { datetime = v }
    val isVisible: Boolean get() = notify

    // The names the file screens use.
    val time: Long get() = datetime
    val sender: app.chat.target.ChatTargetOwner? get() = contact
    /** A file message's file; its path is where the file is (the message's url). */
    val file: bean.SimpleFileBean get() = bean.SimpleFileBean(msg.fileName, msg.fileSize, msg.fileMd5, msg.url)

    fun clone(): ChatMessage = copy().also { it.searchKey = searchKey; it.notify = notify }
}
