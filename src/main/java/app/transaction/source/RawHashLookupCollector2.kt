/*
 * Each successful upstream string is passed with source to FetchRawHashFunction on the IO
 * dispatcher. The value of the first matching entry is written into resultRef, and the upstream
 * value is then emitted downstream. Failed upstream results skip the lookup entirely.
 */
package app.transaction.source

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import prefs.PatternFactory
import result.Result

class RawHashLookupCollector2(
    private val  downstream: FlowCollector<Result<String>>,
    private val source: TransactionSource ,
    private val rawHash: String,
    private val resultRef : Ref.ObjectRef<String>
): FlowCollector<Result<String>> {
    override suspend fun emit(value: Result<String>) {
        // Stays as the incoming result unless the fetch fails or nothing is found, so downstream
        // sees the original success string.
        var send: Result<String> = value
        if (value is Result.Success) {
           val output = value.value
            val result = withContext(Dispatchers.IO) {
                FetchRawHashFunction(output, source)
            }
            if (result is Result.Success) {
                val pattern = PatternFactory.compile(rawHash)
                val m = pattern.toRegex()
                val map = result.value
                // The first entry whose key matches the pattern or equals it exactly wins
                for(entry in map.entries){
                    if(m.matches(entry.key) || entry.key == rawHash ) {
                        resultRef.element = entry.value
                        break
                    }
                }
                // Because resultRef is shared and never cleared here, only a still-empty element
                // after the loop turns this emission into a failure.
                if (resultRef.element.isEmpty())
                    send = Result.Failure( Exception("查询失败，原始交易hash为空"))
            }else {
                send = Result.Failure(result.exception)

            }

        }
        downstream.emit(send)

    }


}
