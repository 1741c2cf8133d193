package router

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.net.ApiResult
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.IProvider

/** Providers looked up by their route path. */
object Router {
    /** The wallet's provider at [path], which looks up transactions; null while no wallet module is present. */
    fun inject(path: String): Lazy<TransactionLookup?> = route(path)

    inline fun <reified T> service(path: String): Lazy<T?> = route(path)

    /** The fragment at [path] with [args], or [default]'s when no such fragment is in the app. */
    fun fragment(path: String, args: Bundle, default: () -> Fragment): Lazy<Fragment?> = lazy {
        ARouter.getInstance().build(path).with(args).navigation() as? Fragment ?: default()
    }
}

/** A transaction on chain [chainName] (of [platform]), by its hash. */
interface TransactionLookup : IProvider {
    suspend fun transactionInfo(chainName: String, platform: String, txHash: String): ApiResult<TransactionInfo>
}

/** What a transfer message shows of its transaction: amount, status ("0" while pending) and its two ends. */
data class TransactionInfo(val value: String?, val status: String, val from: String, val to: String)
