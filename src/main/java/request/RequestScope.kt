package request

import com.seltavex.architecture.mvvm.LoadingViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import result.Result

/**
 * One request of a view model, as a request block describes it: the call ([request], also named
 * [onRequest]) and what its data ([onSuccess]) or its error ([onError], also named [onFail]) is given to.
 */
class RequestScope {
    private var call: (suspend () -> Result<*>)? = null
    private var success: ((Any?) -> Unit)? = null
    private var error: ((Throwable) -> Unit)? = null

    fun <T> request(block: suspend () -> Result<T>) {
        call = block
    }

    fun <T> onRequest(block: suspend () -> Result<T>) = request(block)

    @Suppress("UNCHECKED_CAST")
    fun <T> onSuccess(block: (T) -> Unit) {
        success = { block(it as T) }
    }

    fun onError(block: (Throwable) -> Unit) {
        error = block
    }

    fun onFail(block: (Throwable) -> Unit) = onError(block)

    internal suspend fun run() {
        when (val result = call?.invoke() ?: return) {
            is Result.Success -> success?.invoke(result.data)
            is Result.Failure -> error?.invoke(result.exception)
            else -> {}
        }
    }
}

/** Runs the request that [request] describes in the view model's scope, its loading state shown meanwhile. */
fun LoadingViewModel.launch(request: (RequestScope) -> Unit): Job = launch {
    val scope = RequestScope().also(request)
    showLoading(true)
    try {
        scope.run()
    } finally {
        hideLoading()
    }
}
