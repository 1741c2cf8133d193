/*
 * Turns a contract response into a Result: a non-empty error, or any Exception thrown by the
 * block, becomes a Failure built by ExceptionHandler.handle.
 */
package contract

import exception.ApiException
import handler.ExceptionHandler
import result.Result

/**
 * 执行合约请求并包装为 [Result]：error 为空时返回成功数据，否则返回失败。
 */
suspend fun <T> apiCall2(block: suspend () -> ContractResponse<T>): Result<T> {
    return try {
        val response = block()
        if (response.isSuccess()) Result.Success(response.getResult() as T) else Result.Failure(ExceptionHandler.handle(ApiException(response.getError())))
    } catch (e: Exception) {
        Result.Failure(ExceptionHandler.handle(e))
    }
}
