package app.repository

import app.api.RtcApi

/**
 * Holds the RTC API; every call lambda reaches rtcApi through this.
 */
class RTCRepository(val rtcApi: RtcApi)
