/*
 * Runs the API's group call for two transaction strings and a fee, wrapping its return in Success;
 * any Exception comes back as Failure instead of being thrown.
 */
package app.transaction.source

import result.Result
import result.Result.Failure
import result.Result.Success

/**
 * 交易分组功能
 */
class CreateTxGroupCoroutine(private val owner: TransactionSource,
                             private val tx1: String,
                             private val tx2: String,
                             private val fee: Long) {
    suspend operator fun invoke(): Result<Any> {
        return try {
            Success(owner.api.creatTxGroup(tx1,tx2,fee))
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
