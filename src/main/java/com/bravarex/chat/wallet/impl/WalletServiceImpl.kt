/*
 * Exposes the wallet SDK to the rest of the app as a routed service. Most calls go straight to the
 * BWallet singleton, while the address update and the asset listing go through the injected
 * repository's data source. The repository is resolved from the root scope on first use. Import
 * either switches to a wallet already derived from the mnemonic or creates a new one, and
 * transaction lookups return any thrown exception inside a Result.
 */
package com.bravarex.chat.wallet.impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.router.wallet.WalletService
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.WalletConfiguration
import asset.ModuleAsset
import coins.DefaultCoins
import di.ScopeProvider.rootScope
import fee.FeeConfig
import repository.WalletRepository
import wallet.tx.SimpleTx
import kotlin.LazyThreadSafetyMode

@Route(path = "/wallet/service")
class WalletServiceImpl : WalletService {
    /**
     * With NONE mode the delegate is not synchronized, so the first access must not happen on two
     * threads at once; repository below just reads this delegate.
     */
    private val repositoryLazy by rootScope().inject<WalletRepository>(mode = LazyThreadSafetyMode.NONE)
    private val repository: WalletRepository get() = repositoryLazy

    override fun init(context: Context?) {
    }

    /** The open wallet's coins' balances, again from their chains (kept with the coins). */
    override suspend fun refresh() {
        BWallet.get().current.value.getCoinBalance(BWallet.get().getAllCoins())
    }

    /**
     * 更新 chain 对应的 address
     */
    override suspend fun updateChainAddress(assets: Map<String, String>): String {
        // Addresses are taken from every coin the SDK holds, keyed by chain. If two coins share a
        // chain, associate keeps the later coin's address.
        val addresses = BWallet.get().getAllCoins().associate { it.chain to it.address }
        // A call without data yields an empty string instead of throwing.
        return repository.dataSource.setChainAddress(addresses).dataOrNull() ?: ""
    }

    override fun getDefaultFee(): Double {
        return FeeConfig.DEFAULT_FEE
    }

    override suspend fun getModuleAssets(address: String): List<ModuleAsset> {
        // If the asset list has no data, the method returns an empty list.
        val coins = repository.dataSource.getAssetList(address).dataOrNull() ?: return emptyList()
        return coins
            .filter { it.chain == "BTY" }
            .map {
                // For a coin whose platform is not "bty", the second field becomes "user.p." plus
                // the platform (platform "abc" gives "user.p.abc") and the flag is treaty == "2".
                // Otherwise the chain is used and the flag is name == chain.
                ModuleAsset(
                    it.nickname,
                    if (it.chain == "BTY" && it.platform != "bty") "user.p." + it.platform else it.chain,
                    if (it.chain == "BTY" && it.platform != "bty") it.treaty == "2" else it.name == it.chain,
                    it.name ?: "",
                    it.balance ?: "",
                    4
                )
            }
    }

    override suspend fun importMnem(
        mnemonic: String,
        walletName: String,
        password: String,
        cipher: String
    ) {
        // Only the first matching wallet is reused; in that case nothing is imported and
        // walletName, password and cipher go unused.
        val wallet = BWallet.get().getAllWallet(mnemonic).firstOrNull()
        if (wallet != null) {
            // 修改钱包为当前选中的钱包
            BWallet.get().changeWallet(wallet)
        } else {
            var cipherValue = cipher
            // 未提供时使用默认密码
            if (cipherValue.isEmpty()) {
                cipherValue = "DEFAULT_CIPHER_PLACEHOLDER"
            }
            val walletConfig = WalletConfiguration.mnemonicWallet(
                walletName,
                password,
                cipherValue,
                mnemonic,
                DefaultCoins.LIST
            )
            BWallet.get().importWallet(walletConfig, true)
        }
    }

    override suspend fun closeWallet() {
        BWallet.get().close()
    }

    override suspend fun getTransactionByHash(chain: String, hash: String, address: String?): Result<SimpleTx> {
        return try {
            // The SDK takes address before hash, the reverse of this method's parameter order. A
            // missing fee or value becomes "0", and a missing from or to becomes "".
            val transaction = BWallet.get().getTransactionByHash(chain, address, hash)
            Result.success(SimpleTx(
                hash = hash,
                blockTime = transaction.blocktime,
                fee = transaction.fee ?: "0",
                from = transaction.from ?: "",
                to = transaction.to ?: "",
                height = transaction.height,
                status = transaction.status.toString(),
                value = transaction.value ?: "0",
                note = transaction.note
            ))
        } catch (e: Exception) {
            // Callers get a failed Result here instead of a thrown exception.
            Result.failure(e)
        }
    }
}
