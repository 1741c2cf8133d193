package com.bravarex.chat.login

import android.view.View
import app.ui.ext.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityChooseLoginBinding

/**
 * 登录选择: where the app starts while no account is logged in (LoginInterceptor routes here).
 * Create a new account from new words, import one from its words, or log in with a bound phone or
 * email. The login gate closes this screen when the main screen opens.
 */
@Route(path = "/main/choose_login")
class ChooseLoginActivity : BizActivity() {
    private val binding by init { ActivityChooseLoginBinding.inflate(layoutInflater) }
    override fun getRoot(): View = binding.root

    override fun initView() {
        // The login gate found the logged-in account without its keys and logged it out.
        if (intent.getBooleanExtra("expired", false)) {
            ToastUtils.show(this, R.string.chat_login_expired)
        }
    }

    override fun initData() {}

    override fun setEvent() {
        mapOf(binding.tvCreate to "/main/create_mnem", binding.tvImport to "/main/import_account", binding.loginAccount to "/main/login")
            .forEach { (view, path) -> view.setOnClickListener { ARouter.getInstance().build(path).navigation(this) } }
    }

    companion object {
        /** app.binding.ObserverDispatcher case 18: an account logged in (its address): the main screen opens. */
        @JvmStatic
        fun onLoginResult(activity: ChooseLoginActivity, address: String?) {
            if (address == null) return
            ARouter.getInstance().build("/app/main").navigation(activity)
            activity.finish()
        }
    }
}
