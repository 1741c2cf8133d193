package wallet

import com.bravarex.wallet.sdk.db.entity.Coin
import result.Result

/** The wallet's remote data: the account's chain addresses and its assets. */
interface WalletDataSource {
    suspend fun setChainAddress(addresses: Map<String, String>): Result<String>

    suspend fun getAssetList(chain: String): Result<List<Coin>>
}
