package app.rtc

import model.RTCSession

/** Told of the calls' signals by SignalingManager. */
interface SignalListener {
    fun onCallStarted(caller: String?, session: RTCSession)

    fun onCallAccepted(address: String?, session: RTCSession, message: String)

    /** reason: 0 hung up, 1 timed out, 2 refused, 3 line busy. */
    fun onCallStopped(target: String?, session: RTCSession, reason: Int)
}
