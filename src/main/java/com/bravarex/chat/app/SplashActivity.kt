/*
 * Shows the splash screen while the main service checks for updates. After the check it schedules
 * SplashDelayRunnable so the splash lasts about one second overall, but at least 200 ms after the
 * check returns.
 */
package com.bravarex.chat.app

import android.view.View
import android.view.ViewGroup
import com.bravarex.chat.router.main.MainService
import com.bravarex.chatpro.R
import com.seltavex.architecture.base.BaseActivity
import app.ui.ext.ToastUtils
import extension.applyStatusBar
import router.route
import app.main.SplashDelayRunnable

/**
 * 启动页
 */
class SplashActivity : BaseActivity() {
    private val mainService by route<MainService>("/main/service")

    override fun getLayoutId() = R.layout.activity_splash

    override fun initView() {}

    override fun setEvent() {}

    override fun initData() {
        val startTime = System.currentTimeMillis()
        mainService?.checkUpdate(this) { result, msg ->
            if (!result) ToastUtils.show(this, msg)
            val splashDuration = System.currentTimeMillis() - startTime
            window?.decorView?.postDelayed(
                SplashDelayRunnable(this, splashDuration),
                (1000 - splashDuration).coerceAtLeast(200L)
            )
        }
    }

    override fun setSystemBar() {
        applyStatusBar(window)
        val logo = findViewById<View>(R.id.iv_logo)
        val lp = logo.layoutParams as ViewGroup.MarginLayoutParams
        // Raises the logo by reducing its top margin by 90 pixels. Each call subtracts again from
        // the current margin.
        lp.topMargin -= 90
        logo.layoutParams = lp
    }
}
