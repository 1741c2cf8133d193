/*
 * Uploads the current user's new chain addresses through UserDataSource and then mirrors them into
 * the cached AppSettings user. It also lists BWallet coins. Only chains missing from the cached
 * user are sent, so existing addresses are kept.
 */
package app.wallet.data

import app.transaction.source.TransactionSource
import extra.ExtraSource
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import settings.AppSettings
import user.UserDataSource
import result.Result
import wallet.WalletDataSource

class NetWalletDataSource(val delegate: AppSettings,
                          transaction: TransactionSource,
                          val userSource: UserDataSource,
                          val extraSource: ExtraSource) : WalletDataSource {

    override suspend fun setChainAddress(addresses: Map<String, String>): Result<String> {
        // With no cached user there is nothing to compare against, so the call fails before any
        // upload.
        val user = delegate.current.value ?: return Result.Failure(Exception("用户信息为空"))
        val fields = mutableListOf<Field>()
        addresses.forEach {
            if (!user.chainAddress.containsKey(it.key))
                // The field name gets a "chain." prefix, which the cache update strips again, so
                // "chain.ETH" becomes the key ETH.
                fields.add(Field("chain.${it.key}", it.value, 1))
        }

        // When there is nothing new to send, the call succeeds with an empty string and makes no
        // upload.
        if (fields.isEmpty()) return Result.Success("")

        val result = userSource.uploadFields(fields)
        // The cache changes only after a successful upload, so a failed upload leaves local
        // addresses as they were.
        if (result is Result.Success) {
            // 更新缓存
            delegate.updateInfo {
                fields.forEach {
                    chainAddress = chainAddress + (it.name.substring("chain.".length) to it.value)
                }
            }
        }

        return result
    }

    override suspend fun getAssetList(chain: String): Result<List<Coin>> {
        return try {
            val allCoins = BWallet.get().getAllCoins()
            // 仅保留状态为 1 的币种
            Result.Success(allCoins.filter { it.status == 1 })
        } catch (e: Exception) {
            // Any exception from BWallet is returned as a Failure instead of being thrown.
            Result.Failure(e)
        }
    }

}
