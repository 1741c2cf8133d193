/*
 * Wraps signer.signTransactionGroup, called with 2 as its first argument, in a Result; any
 * Exception becomes a Failure holding a SignException that appends its message.
 */
package app.transaction.source

import exception.SignException
import result.Result

internal inline fun SignRawTxContinuation(source: TransactionSource, txHex: String, privateKey: String): Result<String> {
    return try {
        val r = source.signer.signTransactionGroup(2, txHex, privateKey)
        Result.Success(r)
    } catch (e: Exception) {
        Result.Failure(SignException("签名失败:${e.message}"))
    }
}
