package util

import app.net.ApiResult
import exception.ApiException
import kotlinx.coroutines.delay
import request.RequestHelper
import result.Result

/**
 * Runs the request, and again after [delayMillis] while the call itself fails (no connection, an HTTP error),
 * up to [times] tries in all; an answer from the server, success or error code, is returned at once.
 */
suspend fun <T> retry(times: Int = 3, delayMillis: Long = 1000, block: suspend () -> ApiResult<T>): Result<T> {
    var result = RequestHelper.request(block)
    repeat(times - 1) {
        if (result !is Result.Failure || (result as Result.Failure).exception is ApiException) return result
        delay(delayMillis)
        result = RequestHelper.request(block)
    }
    return result
}
