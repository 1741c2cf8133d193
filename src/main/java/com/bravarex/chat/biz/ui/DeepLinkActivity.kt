/*
 * Takes a deep-link URI, from the intent data or else from the injected route argument, and
 * forwards it. If the main screen is not running, the URI goes to the main screen; otherwise the
 * URI's type query picks a page. The activity has no layout and closes itself soon after.
 */
package com.bravarex.chat.biz.ui

import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.seltavex.architecture.base.BaseActivity
import app.file.ActivityStack
import app.click.RouteConfig
import router.ARouterHelper

@Route(path = "/biz/deep_link")
class DeepLinkActivity : BaseActivity() {

    @Autowired
    @JvmField
    var route: Uri? = null

    override fun getLayoutId() = 0

    override fun initData() {

    }

    override fun initView() {
        // Injection must run first, because the fallback on the next line reads the injected route
        // field.
        ARouterHelper.getInstance().inject(this)
        val uri = intent?.data ?: route
        uri?.let {
            // 主页面未启动时，先启动主页面并把路由交给它处理
            if (!ActivityStack.contains("com.bravarex.chat.app.MainActivity")) {
                ARouterHelper.getInstance().build("/app/main").withParcelable("route", uri).navigation()
            } else {
                val type = it.getQueryParameter("type")
                type?.let {
                    // An unmapped or absent type leaves this block, so nothing is opened and the
                    // activity only finishes.
                    val route = RouteConfig.routes[type] ?: return@let
                    val uri = uri.buildUpon().appendEncodedPath(route).build()
                    ARouterHelper.getInstance().build(uri).navigation()
                }
            }
        }
        // Finishing is posted 500 ms later rather than done at once.
        window?.decorView?.postDelayed({
            finish()
        }, 500)
    }

    override fun setEvent() {

    }

    /**
     * Coming back to this activity after it was stopped closes it straight away.
     */
    override fun onRestart() {
        super.onRestart()
        finish()
    }
}
