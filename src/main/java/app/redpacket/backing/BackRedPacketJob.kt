/*
 * Sends back what is left in a red packet as a chain of result-mapped flow steps. First it fetches
 * the packet's status hash and polls that transaction. Then it reads the remaining balance from
 * the receipt and transfers it using two keys from PrefsStore. It then polls the transfer's
 * receipt. Any error is posted to mReceiveErrorLiveData, and success posts the packet id to
 * successLiveData.
 */
package app.redpacket.backing

import app.redpacket.RedPacketDetail
import com.bravarex.chat.redpacket.ui.RedPacketViewModel
import config.RedPacketPrefsKeys
import app.common.AppException
import app.net.ContextRunner
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import result.Result
import model.mapResult
import prefs.PrefsStore

class BackRedPacketJob(
    private val viewModel: RedPacketViewModel,
    private val redPacket: RedPacketDetail
) {
    /**
     * Loading is shown before the flow starts, and both the catch and the collect branches call
     * hideLoading.
     */
    suspend fun run() {
        viewModel.showLoading(false)

        flow {
            emit(viewModel.repository.api.fetchStatus(redPacket.id()))
        }.mapResult { hash ->
            // AppUtils.isTypeTwo's rule (it takes a TransactionResult, the query answers a QueryResponse): the receipt's type is 2.
            ContextRunner.retry(
                2000L,
                800L,
                20,
                predicate = { it.receipt?.ty == 2 },
                block = { viewModel.transactionSource.query(hash) }
            )
        }.mapResult { tx ->
            // The last LogExecActive entry of the receipt decides the balance left to send back
            val active =
                tx.receipt?.logs?.findLast { it["tyName"] == "LogExecActive" }
                    ?.get("log") as? Map<*, *>

            // A missing entry or a non-string balance becomes 0L and fails below. A non-numeric
            // string makes toLong throw, which ends in catch. For example, "1500" gives 1500L and
            // passes.
            val balance: Long =
                ((active?.get("current") as? Map<*, *>)?.get("balance") as? String)?.toLong() ?: 0L

            if (balance == 0L) {
                Result.Failure(AppException("可退回余额不足", 2))
            } else {
                Result.Success(balance)
            }
        }.mapResult { balance ->
            val privateKey = PrefsStore.get(RedPacketPrefsKeys.name, "redpacket")
            val transactorPrivateKey =
                PrefsStore.get(RedPacketPrefsKeys.name, redPacket.key())
            val address = redPacket.address()

            val result = viewModel.repository.transfer(
                transactorPrivateKey,
                privateKey,
                address,
                balance
            )
            // Throwing skips the receipt poll and routes the transfer error through catch.
            if (result !is Result.Success) {
                throw result.error()
            }

            ContextRunner.retry(
                2000L,
                800L,
                predicate = { it.receipt?.ty == 2 },
                block = {
                    viewModel.transactionSource.query(result.data())
                }
            )
        }.catch {
            viewModel.apply {
                hideLoading()
                mReceiveErrorLiveData.value = it
            }
        }.collect {
            viewModel.apply {
                hideLoading()
                successLiveData.value = redPacket.id()
            }
        }
    }
}
