@file:JvmName("o_2")

package kf

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

/**
 * Suspends the caller and resumes it with [exception] from a task
 * posted to a dispatcher, instead of throwing the exception directly.
 */
@Suppress("NOTHING_TO_INLINE")
suspend inline fun suspendAndThrow(exception: Exception) = suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
    Dispatchers.Default.dispatch(continuation.context, Runnable {
        // intercepted() routes the resume through the context's dispatcher.
        continuation.intercepted().resumeWithException(exception)
    })
    // The caller stays suspended until the posted task resumes it, so the exception is never
    // thrown synchronously.
    return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
}
