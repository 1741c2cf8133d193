/*
 * Watch-only wallet that initialises from a configured address alone and rejects every transfer,
 * leaving the rest to the shared wallet base.
 */
package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.PWallet

class AddressWallet(wallet: PWallet) : BaseWallet(wallet) {

    /**
     * Hands initWith the configured address as the wallet's source; a null address becomes an
     * empty string.
     */
    override suspend fun init(configuration: WalletConfiguration): String = initWith(configuration) { configuration.address.orEmpty() }

    // Watch-only wallets hold no keys, so they cannot sign transfers.
    override suspend fun transfer(
        coin: Coin,
        toAddress: String,
        amount: Double,
        fee: Double,
        memo: String,
        password: String
    ): String {
        throw UnsupportedOperationException("观察钱包不支持转账")
    }

    /**
     * Defers to the base clone; the annotation declares CloneNotSupportedException for Java
     * callers.
     */
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
