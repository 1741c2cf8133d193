package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.PWallet

/**
 * Wallet variant over a PWallet record, handed unchanged to BaseWallet.
 */
class PrivateKeyWallet(wallet: PWallet) : BaseWallet(wallet) {
    override suspend fun init(configuration: WalletConfiguration): String {
        TODO("Not yet implemented")
    }

    override suspend fun addCoins(list: List<Coin>, password: suspend () -> String) {
        TODO("Not yet implemented")
    }

    override suspend fun deleteCoins(list: List<Coin>) {
        TODO("Not yet implemented")
    }

    /**
     * Declared throwing so Java callers must handle CloneNotSupportedException.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

}
