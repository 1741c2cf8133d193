package com.bravarex.wallet.sdk.alpha

import android.content.ContentValues
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.utils.GoWallet

internal suspend fun BaseWallet.refreshCoinBalance(coin: Coin, requireQuotation: Boolean): Coin {
    try {
        // A failed balance lookup keeps the previous balance, which is still written back below.
        coin.balance = GoWallet.handleBalance(coin)
    } catch (e: Exception) {
    }
    if (requireQuotation || coin.nickname.orEmpty().isEmpty()) {
        // The query item has the form "<name>,<platform>".
        val coinRes = walletRepository.getCoinList(listOf("${coin.name},${coin.platform}"))
        val coinList = coinRes.dataOrNull()
        // An empty or failed result leaves the quotation fields unchanged.
        coinList?.firstOrNull()?.let {
            coin.rmb = it.rmb
            coin.icon = it.icon
            coin.nickname = it.nickname
            coin.treaty = it.treaty
            coin.netId = it.netId
            coin.optionalName = it.optionalName
        }
    }
    val values = ContentValues().apply {
        put("balance", coin.balance)
        put("rmb", coin.rmb)
        put("icon", coin.icon)
        put("nickname", coin.nickname)
        put("treaty", coin.treaty)
        put("netId", coin.netId)
        put("optionalName", coin.optionalName)
    }
    updateLocalCoin(values, coin.id)
    return coin
}
