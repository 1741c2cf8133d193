package app.chat.data

import message.MessageContent
import java.io.Serializable

/** One message of a merged forward: its sender's [name] and [nickname], type, content and time. */
data class ChatListItem(val name: String, val nickname: String, val msgType: Int, val content: MessageContent, val datetime: Long) : Serializable {
    /** Whether the forward list shows this item's time (set by the list's adapter). */
    var showTime = false
}
