package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.MnemonicManager
import com.bravarex.wallet.sdk.db.entity.Coin

internal suspend fun BaseWallet.transferBody(
    password: String,
    coin: Coin,
    to: String,
    amount: Double,
    fee: Double,
    note: String
): String {
    // A wrong password fails here, before the mnemonic is ever read.
    if (!MnemonicManager.checkPassword(password)) {
        throw Exception("密码输入错误")
    }
    val words = MnemonicManager.getMnemonicWords(password)
    val key = coin.getPrivkey(coin.chain, words) ?: throw Exception("私钥获取失败")
    // BTY-chain coins from another platform are child tokens and take the separate transfer path.
    return if (coin.chain == "BTY" && coin.platform != "bty") {
        handleBtyChildTransfer(coin, to, amount, fee, note, key)
    } else {
        handleTransfer(coin, to, amount, fee, note, key)
    }
}
