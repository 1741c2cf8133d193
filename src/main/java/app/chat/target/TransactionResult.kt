/*
 * Wraps a transaction query receipt so it can be serialized.
 */
package app.chat.target

import app.transaction.source.TransactionSource.QueryResponse.Receipt as TransactionReceipt
import java.io.Serializable

data class TransactionResult(val receipt: TransactionReceipt) : Serializable
