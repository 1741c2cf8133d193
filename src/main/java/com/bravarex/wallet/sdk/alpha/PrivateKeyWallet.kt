/*
 * Wallet whose address comes from a configured private key: init turns the hex key into bytes,
 * derives the public key, then the address through Walletapi.
 */
package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.PWallet
import walletapi.Walletapi

class PrivateKeyWallet(wallet: PWallet) : BaseWallet(wallet) {
    override suspend fun init(configuration: WalletConfiguration): String = initWith(configuration) {
        // The same argument that initWith supplies feeds both derivation steps, so the public key
        // and the address are built from one setting.
        Walletapi.pubToAddress_v2(it, Walletapi.privkeyToPub_v2(it, Walletapi.hexTobyte(configuration.privateKey)))
    }

    // Only the key's own chain has an address here: a coin of another chain is refused.
    override suspend fun addCoins(list: List<Coin>, password: suspend () -> String) {
        list.forEach { checkCoin(it) { throw Exception("私钥钱包不支持该链") } }
    }

    override suspend fun deleteCoins(list: List<Coin>) {
        super.deleteCoins(list)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

}
