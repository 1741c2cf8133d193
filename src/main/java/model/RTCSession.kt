package model

import com.google.gson.annotations.SerializedName

/** A call as the app holds it: its id, the other side, audio (1) or video (2), and its room once accepted. */
class RTCSession(val callId: Long, val target: String?, val type: Int, val timeout: Long) {
    var roomId = 0
    var token = ""
    var server = 0
    var userId = 0

    companion object {
        val EMPTY = RTCSession(0, null, 0, 0)
    }
}

/** The server's answer about a call: [target] is the other side of the one who asked. */
class CallInfo(
    val traceId: Long = 0,
    val caller: String? = null,
    val target: String? = null,
    @SerializedName("RTCType") val type: Int = 0,
    val timeout: Long = 0,
) {
    val session get() = RTCSession(traceId, target, type, timeout)
}

/** The room an accepted call is held in, and the accepting user's signature for it. */
class AcceptResult(val roomId: Int = 0, val userSig: String = "")

typealias SignalEvent = app.rtc.CallRecord
