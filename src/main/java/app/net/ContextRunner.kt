package app.net

import kotlinx.coroutines.delay
import result.Result

object ContextRunner {
    /**
     * Runs [block] again, [delayMillis] apart, while its result is a Failure or a value [predicate] doesn't
     * accept, up to [times] tries; returns the last result.
     */
    suspend fun <T> runWithRetry(times: Int = 10, delayMillis: Long = 3000, predicate: (T) -> Boolean, block: suspend () -> Result<T>): Result<T> {
        var result = block()
        repeat(times - 1) {
            if (result is Result.Success && predicate(result.data())) return result
            delay(delayMillis)
            result = block()
        }
        return result
    }
}
