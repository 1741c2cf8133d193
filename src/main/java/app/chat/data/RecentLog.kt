/*
 * Holds a session's latest message as a serializable value whose MessageContent is stored through
 * MessageConverter, plus an EMPTY placeholder.
 */
package app.chat.data

import androidx.room.TypeConverters
import data.converter.MessageConverter
import message.MessageContent
import java.io.Serializable

/**
 * A session's last message, embedded in recent_session as the `msg_*` columns.
 */
@TypeConverters(MessageConverter::class)
data class RecentLog(val logId: Long,
        val from: String,
        val target: String,
        val datetime: Long,
        val state: Int,
        val msgType: Int,
        val msg: MessageContent
) : Serializable {
    val fromUid get() = from


    companion object {
        /**
         * Shared placeholder with zero ids, time, state and type, empty parties and
         * MessageContent.EMPTY.
         */
        @JvmStatic val EMPTY = RecentLog(0, "", "", 0, 0, 0, MessageContent.EMPTY)
    }
}
