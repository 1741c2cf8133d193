package app.transaction.source

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import contract.ContractRequest
import contract.ContractResponse
import contract.apiCall2
import exception.ApiException
import hex.HexUtils
import kotlinx.coroutines.delay
import result.Result
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import settings.AppSettings
import walletapi.Walletapi

/**
 * Sends the account's on-chain transactions: [invoke] runs a call that makes a raw transaction (hex), signs it
 * with the account's key, sends it to the CONTRACT host and waits for its receipt; the result is its hash.
 */
class TransactionSource(val api: ServiceAdapter, private val settings: AppSettings) {

    interface Service {
        @Headers("Domain-Name: CONTRACT")
        @POST(".")
        suspend fun send(@Body request: ContractRequest): ContractResponse<String>

        @Headers("Domain-Name: CONTRACT")
        @POST(".")
        suspend fun query(@Body request: ContractRequest): ContractResponse<QueryResponse>

        @Headers("Domain-Name: CONTRACT")
        @POST(".")
        suspend fun call(@Body request: ContractRequest): ContractResponse<JsonElement>
    }

    /** Chain33's transaction calls over [Service]. */
    class ServiceAdapter(private val service: Service) {
        suspend fun sendTransaction(data: String) =
            apiCall2 { service.send(ContractRequest("2.0", 1, "Chain33.SendTransaction", listOf(mapOf("data" to data)))) }

        suspend fun queryTransaction(hash: String) =
            apiCall2 { service.query(ContractRequest("2.0", 1, "Chain33.QueryTransaction", listOf(mapOf("hash" to hash)))) }

        /** The node's answer to [method] with [params]; throws its error. */
        suspend fun call(method: String, params: Map<String, Any>): JsonElement =
            service.call(ContractRequest("2.0", 1, method, listOf(params))).run { getResult() ?: throw ApiException(getError()) }

        /** The raw group (hex) of the raw transactions [tx1] and [tx2], paying [fee]. */
        suspend fun creatTxGroup(tx1: String, tx2: String, fee: Long) =
            call("Chain33.CreateRawTxGroup", mapOf("txs" to listOf(tx1, tx2), "feeRate" to fee)).asString

        /** The signed transaction [txHex] decoded, as JSON. */
        suspend fun decodeTx(txHex: String) = call("Chain33.DecodeRawTransaction", mapOf("txHex" to txHex)).toString()
    }

    /** Signs raw transactions and groups with a hex private key through the wallet library, which signs a group whole. */
    object Signer {
        fun signTransactionGroup(index: Int, txHex: String, privateKey: String): String = Walletapi.signRawTransaction(txHex, privateKey)

        fun signTxGroup(privateKey: String, txHex: String): String = Walletapi.signRawTransaction(txHex, privateKey)
    }

    val signer = Signer
    val jsonParser = lazy { Gson() }

    /** A transaction as Chain33.QueryTransaction answers it: its receipt's ty is 2 when it was applied. */
    class QueryResponse(val receipt: Receipt?) {
        class Receipt(val ty: Int, val error: String?, val logs: List<Map<String, Any?>>? = null)
    }

    suspend fun query(hash: String) = api.queryTransaction(hash)

    suspend fun loadRecords(hash: String) = query(hash)

    /** The answer of the node's [method] about the transaction [hash]. */
    suspend fun fetchInfo(method: String, hash: String): Result<JsonElement> =
        try { Result.Success(api.call(method, mapOf("hash" to hash))) } catch (e: Exception) { Result.Failure(e) }

    /** Sends the signed [txHex]; the node answers its hash. */
    suspend fun getRawHash(txHex: String) = api.sendTransaction(txHex)

    suspend operator fun invoke(create: suspend () -> Result<String>): Result<String> {
        val raw = create()
        if (raw !is Result.Success) return raw
        val sent = try {
            api.sendTransaction(sign(raw.data))
        } catch (e: Exception) {
            Result.Failure(e)
        }
        val hash = (sent as? Result.Success)?.data ?: return sent
        repeat(RECEIPT_TRIES) {
            val receipt = api.queryTransaction(hash).dataOrNull()?.receipt
            if (receipt != null) {
                return if (receipt.ty == 2) sent else Result.Failure(ApiException(receipt.error ?: "transaction failed"))
            }
            delay(500)
        }
        return Result.Failure(ApiException("no receipt for $hash"))
    }

    /** [rawHex] with its signature (secp256k1, type 1) over its bytes: Chain33's Transaction.signature, field 3. */
    private fun sign(rawHex: String): String {
        val raw = Walletapi.hexTobyte(rawHex)
        val keyPair = settings.loginInfo.keyPair
        val signature = ByteString.newOutput()
        CodedOutputStream.newInstance(signature).apply {
            writeInt32(1, 1)
            writeBytes(2, ByteString.copyFrom(Walletapi.hexTobyte(keyPair.publicKey)))
            writeBytes(3, ByteString.copyFrom(Walletapi.chatSign(raw, Walletapi.hexTobyte(keyPair.privateKey))))
            flush()
        }
        val tx = ByteString.newOutput()
        CodedOutputStream.newInstance(tx).apply {
            writeRawBytes(raw)
            writeBytes(3, signature.toByteString())
            flush()
        }
        return HexUtils.toHexString(tx.toByteString().toByteArray())
    }

    private companion object {
        const val RECEIPT_TRIES = 20
    }
}
