package util

import java.util.UUID

/** New ids of the account's messages. */
object MsgIdUtils {
    fun newMsgId(): String = UUID.randomUUID().toString()
}
