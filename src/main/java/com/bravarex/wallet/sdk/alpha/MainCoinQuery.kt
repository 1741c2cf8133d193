package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.db.entity.Coin
import org.litepal.LitePal

internal suspend fun BaseWallet.queryMainCoin(chain: String): Coin? {
    // The main coin is the row whose name equals its chain. Status is not checked.
    return LitePal.where("pwallet_id = ? and chain = ? and name = ?", wallet.id.toString(), chain, chain)
        .findFirst(Coin::class.java)
}
