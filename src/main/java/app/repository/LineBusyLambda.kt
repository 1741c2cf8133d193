/*
 * Sends taskId as traceId to the RTC API's lineBusy and returns the untyped result.
 */
package app.repository

import result.Result

class LineBusyLambda(
    private val repository: RTCRepository,
    private val taskId: Long
) {
    suspend operator fun invoke(): Result<Any> {
        val requestCheck = mapOf(
            Pair("traceId", taskId)
        )
        return repository.rtcApi.lineBusy(requestCheck)
    }
}
