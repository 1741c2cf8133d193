/*
 * Collector wrapper in front of upstream; it expects every value to be a Result.
 */
package app.transaction.source

import result.Result
import result.Result.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * 成功时用结果值调用 loadRecords，否则原样下发
 */
class TxRecordFlow(private val upstream: FlowCollector<Any?>, private val owner: TransactionSource):
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val t = value as Result<*>
        var result: Any? = t
        if (t is Success) {
            // A non-String success value throws here rather than passing through.
            result = owner.loadRecords(t.value as String)
        }
        upstream.emit(result)
    }
}
