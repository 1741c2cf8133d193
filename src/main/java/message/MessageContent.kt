package message

import java.io.Serializable

/**
 * The body of a chat message, stored as JSON in chat_message's `msg` and recent_session's
 * `msg_msg` columns by MessageConverter. Only the fields the data layer reads and writes are here.
 */
class MessageContent : Serializable {
    /** Inner type of a notification or system body. */
    var type: Int = 0

    /** Text of a text, system or notification message. */
    var content: String? = null

    var fileName: String? = null

    /** 1 for an audio call, other values for video. */
    var rtcType: Int = 0

    /** Kind of contact card (1, 2 or 3). */
    var cardType: Int = 0

    /** Id of the red packet a red-packet message carries. */
    var packetId: String? = null

    /** Transfer state, "0" until the transaction is confirmed. */
    var state: String? = null

    /** Addresses @-mentioned in a text message; "ALL" mentions everyone. */
    var mentions: List<String>? = null

    companion object {
        /** An empty body, used by placeholder rows. */
        @JvmField
        val EMPTY = MessageContent()
    }
}
