/*
 * Refreshes a chat message's transfer content from the chain. It looks up the transaction by the
 * content's hash through ContextRunner.runWithRetry, passing a filter that accepts only a non-zero
 * status. It then writes value, status and a redirected flag into the content. On a result, the
 * updated message is broadcast as UPDATE_CONTENT and saved to the database; with no result,
 * nothing changes.
 */
package app.wallet

import message.MessageContent
import com.bravarex.chat.core.data.bean.MessageAction
import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.bean.Transactions
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.utils.getTokenSymbol
import app.message2.MessageSubscription
import p3.ContextRunner
import prefs.DatabaseProvider
import result.Result
import app.chat.data.ChatMessage
import app.chat.data.MessageUtils

internal class TransactionQueryCoroutine(
    private val message: ChatMessage,
    private val coin: Coin,
    private val from: String,
    private val target: String,
    private val model: WalletViewModel
) {
    suspend operator fun invoke() {
        val content = message.msg
        
        // Fetch the transaction for the message's hash
        val result = ContextRunner.runWithRetry(
            filter = TransactionStatusFilter,
            block = TransactionByHashFetcher(coin, content)
        )

        // Handle the result
        result.getOrNull()?.let { data ->
            content.value = data.value
            content.status = data.status.toString()
            // Redirected when either endpoint differs from the expected pair: a matching from with
            // a different to still gives true.
            val isExternal = data.from != from || data.to != target
            content.redirected = isExternal

            // Broadcast update
            MessageSubscription.sendEvent(MessageAction.UPDATE_CONTENT, message)
            // content is message.msg changed in place, so the entity built here carries the new
            // fields.
            DatabaseProvider.getDatabase().messageDao().insert(MessageUtils.toEntity(message))
        }
    }

    // Accepts transactions whose status is non-zero
    private object TransactionStatusFilter : (Transactions) -> Boolean {
        override fun invoke(data: Transactions): Boolean {
            return data.status != 0
        }
    }


    // Fetcher strategy: calls BWallet.
    private class TransactionByHashFetcher(
        private val coin: Coin,
        private val content: MessageContent
    ) : suspend () -> Result<Transactions> {
        override suspend fun invoke(): Result<Transactions> {
            return try {
                // A null txHash throws inside the try and comes back as a Failure.
                val data = BWallet.get()
                    .getTransactionByHash(coin.chain, coin.getTokenSymbol(), content.txHash!!)
                Result.Success(data)
            } catch (e: Exception) {
                Result.Failure(e)
            }
        }
    }
}
