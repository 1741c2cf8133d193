/*
 * Wraps signer.signTxGroup in a Result; any Exception becomes a Failure holding a SignException
 * whose text ends with the caught message.
 */
package app.transaction.source

import exception.SignException
import result.Result

internal inline fun SignTxGroupContinuation(source: TransactionSource, rawHash: String, txHex: String): Result<String> {
    return try {
        val r = source.signer.signTxGroup(rawHash, txHex)
        Result.Success(r)
        }
    catch (e: Exception) {
        Result.Failure(SignException("签名失败:${e.message}"))
    }
}
