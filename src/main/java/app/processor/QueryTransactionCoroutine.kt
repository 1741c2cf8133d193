/*
 * Refreshes a transfer message from its on-chain transaction on the IO dispatcher. It then updates
 * the content, publishes an UPDATE_CONTENT event and saves the message, in that order.
 */
package app.processor

import app.chat.data.ChatMessage
import app.chat.data.MessageUtils
import app.message2.MessageSubscription
import exception.ApiException
import app.net.ContextRunner
import result.Result
import com.bravarex.chat.core.data.bean.MessageAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DatabaseProcessor.queryTransaction(message: ChatMessage, from: String, target: String) =
    withContext(Dispatchers.IO) {
        val content = message.content
        // runWithRetry gets the predicate status != "0". A missing wallet service yields a
        // Failure, and dataOrNull maps any failure to null, which skips the update.
        val transaction = ContextRunner.runWithRetry(predicate = { it.status != "0" }) {
            val service = walletApi.value
                ?: return@runWithRetry Result.Failure(ApiException(0, "交易查询失败"))
            content.run {
                service.getTransactionByHash(chainName!!, txHash!!, platform!!).fold({ Result.Success(it) }, { Result.Failure(it) })
            }
        }.dataOrNull()
        if (transaction != null) {
            // For example, passing from A and target B for a transaction from A to C sets
            // redirected to true.
            content.value = transaction.value
            content.status = transaction.status
            // 交易被重定向
            content.redirected = transaction.from != from || transaction.to != target

            MessageSubscription.sendEvent(MessageAction.UPDATE_CONTENT, message)

            // 保存
            database.messageDao().insert(MessageUtils.toEntity(message))
        }
    }
