/*
 * Keeps the suspended state of a getTaskLookup call in two slots, a label and a result. Resuming
 * records the result, sets label's sign bit and calls getTaskLookup again passing null and itself.
 */
package app.interceptor

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * getTaskLookup 挂起调用的续体
 */
class GetTaskLookupContinuation(
        private val downloadManager: DownloadManager2,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var first: Any? = null
    var second: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return downloadManager.getTaskLookup(null, this)
    }
}
