package com.bravarex.wallet.sdk.alpha

import android.content.ContentValues
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.net.HttpResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.litepal.LitePal
import java.util.ArrayDeque

/**
 * Streams the wallet's coin list. The first emit may lack balance/quotation; later emits add
 * the quotation and then the balances when loading finishes.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun BaseWallet.emitCoinBalances(
    flow: FlowCollector<List<Coin>>,
    requireQuotation: Boolean,
    predicate: ((Coin) -> Boolean)?
) = coroutineScope {
    // Only coins with status "1" are loaded; passing true also loads associated rows eagerly.
    var coins = LitePal.where("pwallet_id = ? and status = ?", wallet.id.toString(), "1")
        .find(Coin::class.java, true)
    if (predicate != null) {
        coins = coins.filter(predicate)
    }
    if (coins.isEmpty()) {
        flow.emit(listOf())
    } else {
        // The list is shown at once; later emits send the same Coin objects after changing them in
        // place.
        flow.emit(coins)
        val jobs: ArrayDeque<Deferred<*>?> = ArrayDeque()
        for (coin in coins) {
            // Every balance load starts on IO before the quotation is awaited, so the loads run in
            // parallel.
            val job = async(Dispatchers.IO) {
                loadCoinBalance(this@emitCoinBalances, coin)
            }
            jobs.add(job)
        }
        // A missing nickname means the coin has never had a quotation, so one is fetched even when
        // not requested.
        val quotationJob = if (requireQuotation || coins.any { it.nickname.orEmpty().isEmpty() }) {
            async { loadQuotations(this@emitCoinBalances, coins) }
        } else null
        if (quotationJob != null) {
            @Suppress("UNCHECKED_CAST")
            val quotationRes = quotationJob.await() as? HttpResult<List<Coin>>
            val quotations = quotationRes?.dataOrNull()
            if (quotations != null) {
                // Map coins by <chain>-<name>-<platform>
                val coinMap = mutableMapOf<String, Coin>()
                for (coin in coins) {
                    // Coins sharing a key overwrite each other, so only the last one gets the
                    // quotation.
                    val key = "${coin.chain}-${coin.name}-${coin.platform}"
                    coinMap[key] = coin
                }
                for (quotation in quotations) {
                    val key = "${quotation.chain}-${quotation.name}-${quotation.platform}"
                    // Quotations with no matching local coin are ignored.
                    val coin = coinMap[key] ?: continue
                    coin.rmb = quotation.rmb
                    coin.icon = quotation.icon
                    coin.nickname = quotation.nickname
                    coin.treaty = quotation.treaty
                    coin.netId = quotation.netId
                    coin.optionalName = quotation.optionalName
                    val values = ContentValues().apply {
                        put("rmb", coin.rmb)
                        put("icon", coin.icon)
                        put("nickname", coin.nickname)
                        put("treaty", coin.treaty)
                        put("netId", coin.netId)
                        put("optionalName", coin.optionalName)
                    }
                    updateLocalCoin(values, coin.id)
                }
                flow.emit(coins)
            }
        }
        // If any balance load throws, the scope fails and the final emit never happens.
        for (job in jobs) {
            job?.await()
        }
        flow.emit(coins)
    }
}
