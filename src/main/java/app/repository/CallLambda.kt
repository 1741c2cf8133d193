/*
 * Starts a call by putting the target in a one-element invitees list and sending it with the RTC
 * type to the RTC API.
 */
package app.repository

import result.Result

/**
 * 呼叫
 */
class CallLambda(
    private val repository: RTCRepository,
    private val targetId: String,
    private val rtcType: Int
) {
    suspend operator fun invoke(): Result<Any> {
        val requestCheck = mapOf(
            Pair("invitees", listOf(targetId)),
            Pair("RTCType", rtcType)
        )
        return repository.rtcApi.call(requestCheck)
    }
}
