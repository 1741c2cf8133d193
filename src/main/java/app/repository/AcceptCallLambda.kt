/*
 * Sends an answer request through the RTC API, with taskId as traceId and answer set to true, and
 * returns the untyped result.
 */
package app.repository

import result.Result

/**
 * 接听
 */
class AcceptCallLambda(
    private val repository: RTCRepository,
    private val taskId: Long
) {
    suspend operator fun invoke(): Result<Any> {
        val requestCheck = mapOf(
            Pair("traceId", taskId),
            Pair("answer", true)
        )
        return repository.rtcApi.answerCall(requestCheck)
    }
}
