package router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Looks the provider behind [path] up on first use; null when no route matches or it is not a [T].
 */
inline fun <reified T> route(path: String): Lazy<T?> = lazy {
    ARouter.getInstance().build(path).navigation() as? T
}
