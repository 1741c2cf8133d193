package request

import app.net.ApiResult
import exception.ApiException
import result.Result
import kotlin.coroutines.cancellation.CancellationException

object RequestHelper {
    /**
     * Runs one request and makes its [Result]: Success with the server's data when it answers code 0 with
     * data; Failure(ApiException(code, message)) when it answers another code or no data; Failure with the
     * exception when the call itself fails (no connection, an HTTP error status, an unreadable reply).
     * Cancellation is rethrown, so a cancelled coroutine stops instead of becoming a Failure.
     */
    suspend fun <T> request(block: suspend () -> ApiResult<T>): Result<T> {
        val response = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.Failure(e)
        }
        val data = response.data
        return if (response.isSuccess() && data != null) {
            Result.Success(data)
        } else {
            Result.Failure(ApiException(response.code, response.message))
        }
    }
}
