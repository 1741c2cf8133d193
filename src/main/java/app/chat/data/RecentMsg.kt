package app.chat.data

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import data.converter.ServerConverter
import data.converter.StringListConverter
import java.io.Serializable

/**
 * A row of recent_session: one conversation in the session list with its unread count, @-mentions,
 * draft and last message (embedded with the `msg_` prefix).
 */
@Entity(tableName = "recent_session")
@TypeConverters(StringListConverter::class, ServerConverter::class)
data class RecentMsg(
    /** The friend's address or the group id. */
    @PrimaryKey
    var id: String,
    var channelType: Int,
    var unread: Int,
    /** Whether an unread message mentions the current user. */
    var beAt: Boolean,
    /** Ids of the unread messages that mention the current user. */
    var atMessages: List<String>,
    var draft: ConversationWithInfo?,
    @Embedded(prefix = "msg_")
    var message: RecentLog
) : Serializable {
    /** The peer's or group's flag (4 pinned, 8 no-disturb) and display name, read with the session list. */
    @Ignore
    var flag: Int = 0
    @Ignore
    var name: String = ""
    /** The chat servers of the peer or the group; not stored (empty unless set). */
    @Ignore
    var servers: List<com.bravarex.chat.core.data.bean.Server> = emptyList()

    val isPinned get() = flag and 4 != 0
    val isNoDisturb get() = flag and 8 != 0
    val isNormal get() = flag == 0
    val unreadCount get() = unread
    val content get() = message.toPreviewText()

    fun getTime() = message.datetime
}
