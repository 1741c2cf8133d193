/*
 * Sends the message type and logId to the chat API's focusMessage and returns the untyped result
 * unchanged.
 */
package app.repository

import result.Result

class FocusMessageLambda(
    private val repository: ChatRepository,
    private val type: Int,
    private val logId: Long
) {
    suspend operator fun invoke(): Result<Any> {
        val requestCheck = mapOf(
            Pair("type", type),
            Pair("logId", logId)
        )
        return repository.chatApi.focusMessage(requestCheck)
    }
}
