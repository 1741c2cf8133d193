/*
 * Sends the message type and logId to the chat API's revokeMessage and returns the untyped result
 * unchanged.
 */
package app.repository

import result.Result

class RevokeMessageLambda(
    private val repository: ChatRepository,
    private val type: Int,
    private val logId: Long
) {
    suspend operator fun invoke(): Result<Any> {
        val requestCheck = mapOf(
            Pair("type", type),
            Pair("logId", logId)
        )
        return repository.chatApi.revokeMessage(requestCheck)
    }
}
