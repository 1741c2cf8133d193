package request

import com.seltavex.architecture.mvvm.LoadingViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import result.Result

/**
 * One request of a view model, as [request] runs it: the call ([onRequest], also named execute and
 * request), what a success does with its data ([onSuccess]) and what a failure does ([onError], also named onFail).
 */
class RequestScope {
    internal var call: (suspend () -> Result<*>)? = null
    internal var success: ((Any?) -> Unit)? = null
    internal var error: ((Throwable) -> Unit)? = null

    fun <T> onRequest(block: suspend () -> Result<T>) {
        call = block
    }

    fun <T> execute(block: suspend () -> Result<T>) = onRequest(block)

    fun <T> request(block: suspend () -> Result<T>) = onRequest(block)

    @Suppress("UNCHECKED_CAST")
    fun <T> onSuccess(block: (T) -> Unit) {
        success = block as (Any?) -> Unit
    }

    fun onError(block: (Throwable) -> Unit) {
        error = block
    }

    fun onFail(block: (Throwable) -> Unit) = onError(block)
}

/**
 * Runs the request [block] describes on this view model's scope, showing the loading state while it
 * runs when [loading] is set; the call's exception counts as a failure.
 */
fun LoadingViewModel.request(loading: Boolean = true, cancelable: Boolean = true, block: RequestScope.() -> Unit): Job {
    val scope = RequestScope().apply(block)
    return launch {
        if (loading) showLoading(cancelable)
        val result = try {
            scope.call?.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        } finally {
            if (loading) hideLoading()
        }
        when (result) {
            is Result.Success -> scope.success?.invoke(result.data)
            is Result.Failure -> scope.error?.invoke(result.exception)
            else -> {}
        }
    }
}
