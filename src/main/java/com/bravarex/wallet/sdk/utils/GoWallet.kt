package com.bravarex.wallet.sdk.utils

import com.bravarex.wallet.sdk.bean.Transactions
import com.bravarex.wallet.sdk.bean.response.TransactionResponse
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.net.GoResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import prefs.SystemAccounts
import walletapi.Walletapi
import java.math.BigDecimal

/**
 * The wallet's calls to the chain node (JSON-RPC on the app's WALLET host): balances, transfers and their
 * records. Amounts on the node are in 1e-8 units; here they are coin units as text.
 */
object GoWallet {
    private val client = OkHttpClient()
    private val gson = Gson()

    private suspend fun call(method: String, param: Map<String, Any?>): JsonElement = withContext(Dispatchers.IO) {
        val body = gson.toJson(mapOf("jsonrpc" to "2.0", "id" to 1, "method" to method, "params" to listOf(param)))
        val request = Request.Builder().url(SystemAccounts.walletUrl)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use {
            val reply = JsonParser.parseString(it.body!!.string()).asJsonObject
            reply.get("error")?.takeIf { e -> !e.isJsonNull }?.let { e -> throw Exception(e.asString) }
            reply.get("result")
        }
    }

    /** A token of another platform on the BTY chain. */
    fun isBTYChild(coin: Coin) = coin.chain == "BTY" && coin.platform != "bty"

    private fun execer(coin: Coin) = if (!isBTYChild(coin) && coin.name == coin.chain) "coins" else "token"

    private fun units(value: Long) = BigDecimal(value).movePointLeft(8).stripTrailingZeros().toPlainString()

    private suspend fun balance(coin: Coin, execer: String) = units(
        call("Chain33.GetBalance", mapOf("addresses" to listOf(coin.address), "execer" to execer, "asset_symbol" to coin.getTokenSymbol()))
            .asJsonArray[0].asJsonObject["balance"].asLong
    )

    suspend fun handleBalance(coin: Coin): String = balance(coin, execer(coin))

    /** The coin held for the address in the red-packet contract. */
    suspend fun handleRedPacketBalance(coin: Coin): String = balance(coin, "redpacket")

    private fun toTransactions(tx: JsonObject) = Transactions(
        txid = tx["hash"].asString,
        from = tx["fromAddr"].asString,
        to = tx["to"]?.asString,
        value = tx["amount"]?.let { units(it.asLong) },
        fee = tx["fee"]?.let { units(it.asLong) },
        note = tx["note"]?.takeIf { !it.isJsonNull }?.asString,
        blocktime = tx["blockTime"].asLong,
        height = tx["height"]?.asInt ?: 0,
        status = if (tx["receipt"].asJsonObject["ty"].asInt == 2) 1 else -1,
    )

    /**
     * A page of [address]'s transfers of [coinName] (type 0 all, 1 received, 2 sent, as the wallet's tabs), as
     * TransactionResponse JSON. The node's flag is 1 for sent, 2 for received.
     */
    suspend fun getTranList(address: String?, chain: String?, coinName: String?, type: Long, index: Long, size: Long): String? {
        val flag = when (type) { 1L -> 2L; 2L -> 1L; else -> type }
        val list = call("Chain33.GetTxByAddr", mapOf("addr" to address, "flag" to flag, "index" to index, "count" to size,
            "symbol" to coinName.orEmpty().substringAfterLast('.')))
        return gson.toJson(TransactionResponse(list.asJsonObject["txInfos"].asJsonArray.map { toTransactions(it.asJsonObject) }))
    }

    /** The transfer [hash] as GoResponse JSON; an unknown hash gives the node's error. */
    suspend fun getTranByTxid(chain: String?, tokenSymbol: String?, hash: String): String? = gson.toJson(
        try {
            GoResponse(toTransactions(call("Chain33.QueryTransaction", mapOf("hash" to hash)).asJsonObject), null)
        } catch (e: Exception) {
            GoResponse<Transactions>(null, e.message)
        }
    )

    /** The coins of the BTY chain: its own coin and the tokens the node lists. */
    suspend fun getCoins(): List<Coin> = (listOf("BTY") + call("Chain33.Query", mapOf("execer" to "token", "funcName" to "GetTokens",
        "payload" to emptyMap<String, Any>())).asJsonObject["tokens"].asJsonArray.map { it.asJsonObject["symbol"].asString })
        .map { Coin().apply { chain = "BTY"; platform = "bty"; name = it; nickname = it; treaty = "1" } }

    /** Makes the transfer on the node, signs it with [privateKey] and sends it; gives its hash. */
    suspend fun transfer(coin: Coin, to: String, amount: Double, fee: Double, note: String, privateKey: String): String {
        val raw = call("Chain33.CreateRawTransaction", mapOf("to" to to, "amount" to BigDecimal(amount.toString()).movePointRight(8).toLong(),
            "fee" to BigDecimal(fee.toString()).movePointRight(8).toLong(), "note" to note,
            "isToken" to (execer(coin) == "token"), "tokenSymbol" to coin.getTokenSymbol())).asString
        return call("Chain33.SendTransaction", mapOf("data" to Walletapi.signRawTransaction(raw, privateKey))).asString
    }
}
