package shop.ui.lambda

import result.Result

/**
 * 转账协程
 *
 * 业务逻辑：转账方法需重新实现
 */
suspend fun transferCoroutine(): Result<String> {
    return try {
        throw NotImplementedError("An operation is not implemented: 转账方法需重新实现")
    } catch (e: Exception) {
        // NotImplementedError 不是 Exception，不会在这里被捕获
        Result.Failure(e)
    }
}
