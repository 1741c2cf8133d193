/*
 * Forwards each upstream result downstream, replacing a success with the Result of
 * SignTxGroupContinuation. That call runs on the IO dispatcher with rawHash first and the success
 * string second, while failures pass through unchanged.
 */
package app.transaction.source

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import result.Result

class RawHashSignCollector2(
    private val downstream: FlowCollector<Result<String>>,
    private val source: TransactionSource,
    private val rawHash: String,
    ): FlowCollector<Result<String>> {
    override suspend fun emit(value: Result<String>) {
        val r = if (value is Result.Success) {
          val output = value.value
            withContext(Dispatchers.IO) {
                SignTxGroupContinuation(source, rawHash, output)
            }
        } else value
        downstream.emit(r)
    }
}
