package app.rtc

import dtalk.biz.signal.Signaling

/**
 * A call signal as RTCSignalProcessor hands it to SignalingManager: the call ([remoteMsgId]), and for an
 * accept the room ([localMsgId]), the user's signature for it and the engine's user id and app id (tcp/udp
 * port fields); for a stop its reason.
 */
class CallRecord(
    val remoteMsgId: Long,
    val localMsgId: Long,
    val action: Int,
    val signature: String = "",
    val tcpPort: Int = 0,
    val udpPort: Int = 0,
    val duration: Int = 0,
    val reason: Int = 0,
) {
    val actionName: String get() = Signaling.SignalAction.forNumber(action).name
    val callId get() = remoteMsgId
    val roomId get() = localMsgId.toInt()
    val token get() = signature
    val server get() = udpPort
    val userId get() = tcpPort
}
