package router

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.router.wallet.WalletService

/** Providers looked up by their route path. */
object Router {
    /** The wallet's provider at [path], which looks up transactions; null while no wallet module is present. */
    fun inject(path: String): Lazy<WalletService?> = route(path)

    inline fun <reified T> service(path: String): Lazy<T?> = route(path)

    /** The fragment at [path] with [args], or [default]'s when no such fragment is in the app. */
    fun fragment(path: String, args: Bundle, default: () -> Fragment): Lazy<Fragment?> = lazy {
        ARouter.getInstance().build(path).with(args).navigation() as? Fragment ?: default()
    }
}
