package app.chat.data

import message.MessageContent
import java.io.Serializable

data class RecentLog(val logId: Long,
        val from: String,
        val target: String,
        val datetime: Long,
        val state: Int,
        val msgType: Int,
        val msg: MessageContent
) : Serializable {


    companion object {
        /**
         * Placeholder with zero ids and time, empty from and target, and MessageContent.EMPTY.
         */
        @JvmStatic val EMPTY = RecentLog(0, "", "", 0, 0, 0, MessageContent.EMPTY)
    }
}
