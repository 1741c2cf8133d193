/*
 * Decodes raw transaction hex through the API, parses the JSON reply into a QueryResponse, and
 * reports any Exception from either step as Failure.
 */
package app.transaction.source

import result.Result
import result.Result.Failure
import result.Result.Success

/**
 * 解码原始交易
 */
class DecodeRawTxCoroutine(private val txHex: String, private val owner: TransactionSource) {
    suspend operator fun invoke(): Result<Any> {
        // Only one leading 0x or 0X is removed: "0xAB12" becomes "AB12", while "AB12" passes
        // through unchanged.
        val signedHex = if (txHex.startsWith("0x") || txHex.startsWith("0X")) {
            txHex.substring(2)
        } else {
            txHex
        }
        return try {
            val result = owner.api.decodeTx(signedHex)
            val response = owner.jsonParser.value.fromJson(result,TransactionSource.QueryResponse::class.java)
            Success(response)
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
