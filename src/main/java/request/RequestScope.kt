package request

import com.seltavex.architecture.mvvm.LoadingViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import result.Result

/**
 * One request of a view model: the suspend call that makes its [Result], and what to do with its data
 * or its error. Built by a `(RequestScope) -> Unit` block and run by [request].
 */
class RequestScope {
    private var call: (suspend () -> Result<Any?>)? = null
    private var success: ((Any?) -> Unit)? = null
    private var fail: ((Throwable) -> Unit)? = null

    fun <T> onRequest(block: suspend () -> Result<T>) {
        call = block
    }

    fun <T> execute(block: suspend () -> Result<T>) = onRequest(block)

    fun <T> request(block: suspend () -> Result<T>) = onRequest(block)

    @Suppress("UNCHECKED_CAST")
    fun <T> onSuccess(block: (T) -> Unit) {
        success = block as (Any?) -> Unit
    }

    fun onFail(block: (Throwable) -> Unit) {
        fail = block
    }

    internal suspend fun run() {
        when (val result = call?.invoke() ?: return) {
            is Result.Success -> success?.invoke(result.data)
            is Result.Failure -> fail?.invoke(result.exception)
            else -> {}
        }
    }
}

/** Runs the request that [block] builds on the view model's scope, with its loading state while [loading]. */
fun LoadingViewModel.request(loading: Boolean = true, block: (RequestScope) -> Unit) {
    val scope = RequestScope().also(block)
    viewModelScope.launch {
        if (loading) showLoading(false)
        try {
            scope.run()
        } finally {
            if (loading) hideLoading()
        }
    }
}
