/*
 * Forwards each upstream result downstream. A success is replaced by the Result of
 * SignRawTxContinuation, run on the IO dispatcher with the source, the success string and rawHash.
 * Failures pass through unchanged.
 */
package app.transaction.source

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import result.Result

class RawHashSignCollector(
    private val downstream: FlowCollector<Result<String>>,
    private val source: TransactionSource,
    private val rawHash: String,
    private val amountRef: Ref.LongRef
) : FlowCollector<Result<String>> {
    override suspend fun emit(value: Result<String>) {
        val r = if (value is Result.Success) {
            val out = value.value
            withContext(Dispatchers.IO) {
                SignRawTxContinuation(source, out, rawHash)
            }
        } else value
        downstream.emit(r)
    }
}
