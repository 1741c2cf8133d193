package app.click

import com.alibaba.android.arouter.facade.Postcard

/**
 * The app's own links: [ROUTE_BASE]?type=<type>&<the screen's extras>. MainActivity hands such a link to
 * DeepLinkActivity (/biz/deep_link), which appends the type's path from [routes] and navigates there.
 */
object RouteConfig {

    const val ROUTE_BASE = "chatpro://app"

    @JvmField
    val routes = mapOf(
        "chatNotification" to "main/chat",
        "setEncPwd" to "main/encrypt_password",
    )

    /** Web pages that open in a module's own screen: a page's base URL -> that screen's route. */
    val webRoutes = mutableMapOf<String, Postcard>()

    fun addRoute(baseUrl: String, postcard: Postcard) {
        webRoutes[baseUrl] = postcard
    }
}
