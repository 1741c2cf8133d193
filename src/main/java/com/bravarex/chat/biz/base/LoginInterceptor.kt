package com.bravarex.chat.biz.base

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter

import app.file.ActivityStack

import settings.AppSettings

import app.address.e_2

/**
 * 登录认证拦截器
 */
@Interceptor(priority = 10)
class LoginInterceptor : IInterceptor {

    /**
     * Lazy, because init does nothing; the lookup waits for the first process call.
     */
    private val loginService by lazy { e_2.F().c<AppSettings>(AppSettings::class, null, null) }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {

        // 如果到达主界面，关闭登录选择界面
        if ("/app/main" == postcard.path && ActivityStack.find("com.bravarex.chat.login.ChooseLoginActivity")){
            // Runs for every route, whether or not the route needs login.
            ActivityStack.finishAll("com.bravarex.chat.login.ChooseLoginActivity")
        }
        // Routes with extra 1 need login; every other route continues unchecked.
        if (1 == postcard.extra) {
            // 登录拦截
            if (loginService.isLogin()) {
                val authToken = loginService.getLoginInfo().authToken
                val accessKey = loginService.getLoginInfo().accessKey
                // Logged in but missing a token or key counts as expired: data is cleared and
                // login opens with expired=true.
                if (authToken.isEmpty() || accessKey.isEmpty()) {
                    loginService.clearData()
                    ARouter.getInstance().build("/main/choose_login")
                        .withBoolean("expired", true).navigation()
                    // Each branch calls exactly one of onInterrupt or onContinue, or the
                    // navigation never finishes.
                    callback.onInterrupt(null)
                    return
                } else {
                    callback.onContinue(postcard)
                }
            } else {
                ARouter.getInstance().build("/main/choose_login").navigation()
                callback.onInterrupt(null)
                return
            }

        } else {
            callback.onContinue(postcard)
        }

    }

    override fun init(context: Context) {
    }

}
