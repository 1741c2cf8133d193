package app.thread

import android.util.Log
import app.processor.MessageLogFormatter
import chat33.comet.Socket
import dtalk.proto.Api

/** Log lines of the frames the app sends. */
object LogUtils {
    fun send(proto: Socket.Proto, tag: String) {
        Log.d("msg", tag + runCatching { MessageLogFormatter.formatProto(Api.Proto.parseFrom(proto.body)) }.getOrDefault(""))
    }
}
