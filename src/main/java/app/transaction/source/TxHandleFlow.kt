/*
 * Same rewrite as RawHashFlow, applied as a collector placed before upstream.
 */
package app.transaction.source

import result.Result
import result.Result.Success
import kotlinx.coroutines.flow.FlowCollector
import prefs.AudioConstants

/**
 * 成功时用结果值调用 fetchInfo，否则原样下发
 */
class TxHandleFlow(private val upstream: FlowCollector<Any?>, private val owner: TransactionSource):
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val t = value as Result<*>
        var result: Any? = t
        if (t is Success) {
            // A Success whose value is not a String throws ClassCastException here instead of
            // being forwarded.
            result = owner.fetchInfo(AudioConstants.infoKey, t.value as String)
        }
        upstream.emit(result)
    }
}
