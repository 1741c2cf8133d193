package com.bravarex.wallet.sdk

import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.PWallet

/** What a new wallet is made from: its name and password, and its words (or key, or address) and first coins. */
class WalletConfiguration(
    val type: Int,
    val name: String,
    val password: String,
    val mnemonic: String?,
    val coins: List<Coin>,
    val privateKey: String? = null,
    val address: String? = null,
) {
    companion object {
        /** A wallet from [mnemonic]; [cipher] is not kept: the words stay with the account's own store. */
        fun mnemonicWallet(name: String, password: String, cipher: String, mnemonic: String, coins: List<Coin>) =
            WalletConfiguration(PWallet.TYPE_NOMAL, name, password, mnemonic, coins)
    }
}
