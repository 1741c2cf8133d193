package p3

import kotlinx.coroutines.delay
import result.Result

/** Runs a call again until its answer is final. */
object ContextRunner {
    /**
     * Runs [block] until it succeeds with data that passes [filter], at most [tries] times, [interval] ms apart;
     * gives that data, or the last failure.
     */
    suspend fun <T> runWithRetry(filter: (T) -> Boolean, block: suspend () -> Result<T>, tries: Int = 20, interval: Long = 1000): kotlin.Result<T> {
        var last: Result<T> = Result.Failure(IllegalStateException("no answer"))
        repeat(tries) {
            last = block()
            val data = last.dataOrNull()
            if (data != null && filter(data)) return kotlin.Result.success(data)
            delay(interval)
        }
        return kotlin.Result.failure((last as? Result.Failure)?.exception ?: IllegalStateException("not final"))
    }
}
