package app.thread

import chat33.comet.Socket
import log.LogFormat

/** Frame headers and log tags for the chat connection. */
object ThreadUtils {
    /** A frame header of [op] and [seq]; protocol version 1 when [versioned]. */
    fun buildHeader(op: Int, seq: Int, versioned: Boolean): Socket.Proto.Builder =
        Socket.Proto.newBuilder().setVersion(if (versioned) 1 else 0).setOp(op).setSeq(seq)

    fun formatTag(url: String): String = LogFormat.shortId(url)
}
