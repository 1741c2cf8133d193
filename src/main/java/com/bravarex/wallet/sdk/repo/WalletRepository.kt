package com.bravarex.wallet.sdk.repo

import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.net.HttpResult
import com.bravarex.wallet.sdk.net.apiCall
import com.bravarex.wallet.sdk.utils.GoWallet
import result.Result

/** The coin list of the wallet's node. */
class WalletRepository {
    /** The entries of the coin list for items "name,platform". */
    suspend fun getCoinList(names: List<String>): HttpResult<List<Coin>> = apiCall {
        Result.Success(GoWallet.getCoins().filter { "${it.name},${it.platform}" in names })
    }
}
