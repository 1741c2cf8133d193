package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.bean.Transactions
import com.bravarex.wallet.sdk.bean.response.TransactionResponse
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.utils.GoWallet
import com.bravarex.wallet.sdk.utils.MMkvUtil

internal suspend fun BaseWallet.getTransactionListBody(
    coin: Coin, index: Long, type: Long, size: Long
): List<Transactions> {
    // BTY child tokens are looked up as platform.name when treaty is "1", otherwise under the
    // shared platform.coins name.
    val coinName = if (GoWallet.isBTYChild(coin)) {
        if (coin.treaty == "1") "${coin.platform}.${coin.name}" else "${coin.platform}.coins"
    } else {
        coin.name
    }
    val result: String? = if (index == 0L) {
        GoWallet.getTranList(coin.address, coin.chain, coinName, type, index, size)
    } else {
        GoWallet.getTranList(coin.address, coin.chain, coinName, type, index, size)
    }
    // Nothing fetched: fall back to the cached first page
    if (result.isNullOrEmpty()) {
        return gson.fromJson(
            MMkvUtil.decodeString(getKey(coin, type)),
            TransactionResponse::class.java
        ).result.orEmpty()
    }
    // Only the first page is cached, per coin and type, so the fallback above can only serve page
    // one.
    if (index == 0L) {
        MMkvUtil.encode(getKey(coin, type), result)
    }
    return gson.fromJson(result, TransactionResponse::class.java).result.orEmpty()
}
