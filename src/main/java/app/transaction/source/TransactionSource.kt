package app.transaction.source

import result.Result

/**
 * Sends the account's on-chain transactions: [invoke] runs a call that builds and sends one and returns
 * its result.
 */
class TransactionSource {
    suspend operator fun <T> invoke(send: suspend () -> Result<T>): Result<T> = send()
}
