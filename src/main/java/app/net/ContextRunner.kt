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

    /** [runWithRetry] after a first wait of [firstDelay] ms, [interval] ms apart. */
    suspend fun <T> retry(firstDelay: Long, interval: Long, times: Int = 10, predicate: (T) -> Boolean, block: suspend () -> Result<T>): Result<T> {
        delay(firstDelay)
        return runWithRetry(times, interval, predicate, block)
    }
}
