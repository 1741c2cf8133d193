package com.bravarex.chat.biz.base

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter

import app.file.ActivityStack

import settings.AppSettings

import org.koin.core.context.GlobalContext

/**
 * 登录认证拦截器
 */
@Interceptor(priority = 10)
class LoginInterceptor : IInterceptor {

    /**
     * Looked up on each process call, because init does nothing: ARouter keeps this interceptor for
     * the whole process, and the account is whatever Koin holds at the time (a restarted Koin, as
     * each Robolectric test starts one, holds a new one).
     */
    private val loginService: AppSettings
        get() = GlobalContext.get().get(AppSettings::class, null, null)

    override fun process(postcard: Postcard, callback: InterceptorCallback) {

        // 如果到达主界面，关闭登录选择界面
        if ("/app/main" == postcard.path && ActivityStack.contains("com.bravarex.chat.login.ChooseLoginActivity")){
            // Runs for every route, whether or not the route needs login.
            ActivityStack.finishAll("com.bravarex.chat.login.ChooseLoginActivity")
        }
        // Routes with extra 1 need login; every other route continues unchecked.
        if (1 == postcard.extra) {
            // 登录拦截
            if (loginService.isLogin()) {
                val keyPair = loginService.loginInfo.keyPair
                // Logged in but missing either key counts as expired: data is cleared and
                // login opens with expired=true.
                if (keyPair.publicKey.isEmpty() || keyPair.privateKey.isEmpty()) {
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
