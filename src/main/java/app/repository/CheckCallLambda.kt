/*
 * Queries the RTC API's checkCall with taskId as traceId and returns its untyped result.
 */
package app.repository

import result.Result

class CheckCallLambda(
    private val repository: RTCRepository,
    private val taskId: Long
) {
    suspend operator fun invoke(): Result<Any> {
        val requestCheck = mapOf(
            Pair("traceId", taskId)
        )
        return repository.rtcApi.checkCall(requestCheck)
    }
}
