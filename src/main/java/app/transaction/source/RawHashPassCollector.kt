/*
 * Forwards each upstream result downstream, replacing a success with the result of
 * source.getRawHash on its string. It does not switch dispatcher, and failures pass through
 * unchanged.
 */
package app.transaction.source

import kotlinx.coroutines.flow.FlowCollector
import result.Result

class RawHashPassCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Result<String>>,
    private val source: TransactionSource
) : FlowCollector<Result<String>> {
    override suspend fun emit(value: Result<String>) {
        val r = if (value is Result.Success) {
            val rawHash = value.value
            source.getRawHash(rawHash)
        } else value
        downstream.emit(r)
    }

}
