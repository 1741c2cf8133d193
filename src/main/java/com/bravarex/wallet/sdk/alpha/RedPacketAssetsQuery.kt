package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.utils.GoWallet
import org.litepal.LitePal

internal suspend fun BaseWallet.queryRedPacketAssets(): List<Coin> {
    // Only active BTY coins are returned. Their balance is replaced by the red packet balance and
    // is not saved.
    val coins = LitePal.where("pwallet_id = ? and status = ? and chain = ?", wallet.id.toString(), "1", "BTY")
        .find(Coin::class.java)
    for (coin in coins) {
        coin.balance = GoWallet.handleRedPacketBalance(coin)
    }
    return coins
}
