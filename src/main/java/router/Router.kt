package router

import app.net.ApiResult
import com.alibaba.android.arouter.facade.template.IProvider

/** Providers looked up by their route path. */
object Router {
    /** The wallet's provider at [path], which looks up transactions; null while no wallet module is present. */
    fun inject(path: String): Lazy<TransactionLookup?> = route(path)
}

/** A transaction on chain [chainName] (of [platform]), by its hash. */
interface TransactionLookup : IProvider {
    suspend fun transactionInfo(chainName: String, platform: String, txHash: String): ApiResult<TransactionInfo>
}

/** What a transfer message shows of its transaction: amount, status ("0" while pending) and its two ends. */
data class TransactionInfo(val value: String?, val status: String, val from: String, val to: String)
