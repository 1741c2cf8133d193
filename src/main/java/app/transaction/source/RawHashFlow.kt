/*
 * A collector wrapper that sits in front of another collector and rewrites each emitted Result
 * before passing it on.
 */
package app.transaction.source

import result.Result
import result.Result.Success
import kotlinx.coroutines.flow.FlowCollector
import prefs.AudioConstants

/**
 * 成功时用结果值调用 fetchInfo，否则原样下发
 */
class RawHashFlow(private val upstream: FlowCollector<Any?>, private val owner: TransactionSource) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every emitted value must be a Result; anything else, including null, fails here with an
        // exception, and a Success value must be a String.
        val c = value as Result<*>
        var result: Any? = c
        if (c is Success) {
            val build = AudioConstants.infoKey
            @Suppress("UNCHECKED_CAST")
            result = owner.fetchInfo(build,c.value as String)
        }
        upstream.emit(result)
    }
}
