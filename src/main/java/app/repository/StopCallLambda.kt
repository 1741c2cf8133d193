/*
 * Uses the same answerCall endpoint as accepting a call; the only difference is that answer is
 * false for the taskId traceId.
 */
package app.repository

import result.Result

/**
 * 停止通话，以 answer 为 false 应答
 */
class StopCallLambda(
    private val repository: RTCRepository,
    private val taskId: Long
) {
    suspend operator fun invoke(): Result<Any> {
        val requestCheck = mapOf(
            Pair("traceId", taskId),
            Pair("answer", false)
        )
        return repository.rtcApi.answerCall(requestCheck)
    }
}
