package app.address

import app.net.ApiResult
import exception.ApiException
import result.Result

/** The server's answer as a Result: its data on code 0, else a Failure of the code and message. */
@Suppress("UNCHECKED_CAST")
fun <T> ApiResult<T>.toResult(): Result<T> =
    if (isSuccess()) Result.Success(data as T) else Result.Failure(ApiException(code, message))
