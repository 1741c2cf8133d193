package com.bravarex.chat.login

import android.view.View
import app.click.ClickDispatcher2
import app.ui.ext.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityChooseLoginBinding

/**
 * 登录选择: where the app starts while no account is logged in (LoginInterceptor routes here).
 * Create a new account from new words, or import one from its words. The login gate closes this
 * screen when the main screen opens.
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
        binding.tvCreate.setOnClickListener(ClickDispatcher2(this))
        binding.tvImport.setOnClickListener(ClickDispatcher2(this))
    }

    companion object {
        /** app.binding.ObserverDispatcher case 18: an account logged in (its address): the main screen opens. */
        @JvmStatic
        fun onLoginResult(activity: ChooseLoginActivity, address: String?) {
            if (address == null) return
            ARouter.getInstance().build("/app/main").navigation(activity)
            activity.finish()
        }

        /** app.click.ClickDispatcher2 case 9: create an account from new words, or import one. */
        @JvmStatic
        fun handleClick(activity: ChooseLoginActivity, view: View) {
            ARouter.getInstance().build(if (view.id == R.id.tv_create) "/main/create_mnem" else "/main/import_account").navigation(activity)
        }
    }
}
