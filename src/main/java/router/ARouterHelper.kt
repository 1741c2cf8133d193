package router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's one way to the router.
 */
object ARouterHelper {
    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()
}
