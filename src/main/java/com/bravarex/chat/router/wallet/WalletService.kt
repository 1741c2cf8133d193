package com.bravarex.chat.router.wallet

import wallet.tx.SimpleTx
import com.alibaba.android.arouter.facade.template.IProvider
import walletdata.Transaction

interface WalletService : IProvider {
    /**
     * 余额
     */
    fun getBalance(): Double

    /**
     * 刷新余额
     */
    suspend fun refresh()

    /**
     * The Result wrapper lets a failed lookup be returned instead of thrown.
     */
    suspend fun fetchTx(
        hash: String,
        from: String?,
        to: String?
    ): Result<SimpleTx>

    suspend fun transfer(params: MutableMap<String, String>): String

    @Throws(Exception::class)
    suspend fun submit(to: String?, from: String?, coinId: String, value: String)

    /**
     * 下载账单列表
     */
    suspend fun getTransactions(coinId: String): List<Transaction>?
}
