/*
 * Maps each successful upstream string through source.getRawHash on the collecting coroutine's
 * context and emits that result; a failed upstream result is emitted unchanged.
 */
package app.transaction.source

import kotlinx.coroutines.flow.FlowCollector
import result.Result

class RawHashPassCollector2(
    private val downstream: FlowCollector<Result<String>>,
    private val source: TransactionSource
) : FlowCollector<Result<String>> {
    override suspend fun emit(value: Result<String>) {
        val r = if (value is Result.Success) {
            val output = (value as Result.Success<String>).value
            source.getRawHash(output)
        } else value
        downstream.emit(r)
    }

}
