package util

import model.RTCSession

/** A call is going on (placed, ringing or connected). */
fun RTCSession.isActive() = this !== RTCSession.EMPTY
