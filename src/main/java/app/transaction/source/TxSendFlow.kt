/*
 * Collector stage that, for a Success, runs sendTxCoroutine on Dispatchers.IO with the String
 * value and tx2, and forwards what that returns.
 */
package app.transaction.source

import result.Result
import result.Result.Failure
import result.Result.Success
import kotlin.jvm.internal.Ref.LongRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * 成功时在 IO 线程处理结果值，失败时转为 Failure 下发
 */
class TxSendFlow(private val upstream: FlowCollector<Any?>, private val owner: TransactionSource,
                 private val tx2: String, private val feeRef: LongRef
):
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val t = value as Result<*>
        val result: Any? = if (t is Success) {
            withContext(Dispatchers.IO) {
                sendTxCoroutine(owner, t.value as String, tx2)
            }
        } else {
            // A non-Success result is rebuilt as a new Failure from its exception, so downstream
            // gets a fresh Failure rather than the original object.
            Failure(t.exception)
        }
        upstream.emit(result)
    }
}
