package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.bean.Transactions
import com.bravarex.wallet.sdk.net.GoResponse
import com.bravarex.wallet.sdk.utils.GoWallet

internal suspend fun BaseWallet.getTransactionByHash(chain: String, tokenSymbol: String, hash: String): Transactions {
    val json = GoWallet.getTranByTxid(chain, tokenSymbol, hash)
    // A null or empty response fails before parsing.
    if (json.isNullOrEmpty()) {
        throw Exception("查询数据为空")
    }
    val res = gson.fromJson<GoResponse<Transactions>>(json, TransactionResponseType().type)
    // A reported error takes precedence over any result, and a null result also fails.
    if (res.error != null) {
        throw Exception(res.error)
    }
    return res.result ?: throw Exception("查询结果为空")
}
