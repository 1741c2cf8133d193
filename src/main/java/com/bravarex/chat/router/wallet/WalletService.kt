/*
 * ARouter provider contract for wallet work: suspending calls that refresh, import a mnemonic,
 * close the wallet, read an address's module assets and look up a transaction by chain and hash,
 * plus a synchronous default fee.
 */
package com.bravarex.chat.router.wallet

import asset.ModuleAsset
import wallet.tx.SimpleTx
import com.alibaba.android.arouter.facade.template.IProvider

/** The wallet module's service (/wallet/service): the members its callers and WalletServiceImpl name. */
interface WalletService : IProvider {
    /**
     * 刷新余额
     */
    suspend fun refresh()

    suspend fun updateChainAddress(assets: Map<String, String>): String

    fun getDefaultFee(): Double

    suspend fun getModuleAssets(address: String): List<ModuleAsset>

    suspend fun importMnem(mnemonic: String, walletName: String, password: String, cipher: String)

    suspend fun closeWallet()

    suspend fun getTransactionByHash(chain: String, hash: String, address: String?): Result<SimpleTx>
}
