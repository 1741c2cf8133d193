package com.bravarex.chat.login

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.account.task.ActivityRouteCallback
import app.account.task.RouteCallbackDispatcher
import app.chat.vm.VerifyCompanyUserAction
import app.click.ClickDispatcher2
import app.click.RouteConfig
import app.login.listeners.LoginObserver
import app.login.listeners.LoginStateObserver
import app.ui.ext.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.bean.BackupMnemonic
import com.bravarex.chat.vm.BackupViewModel
import com.bravarex.widget.CustomTitleBar
import dialog.EasyDialog
import dialog.EasyDialogContract
import kotlinx.coroutines.launch
import model.LoginResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.LoadingState

/**
 * 手机/邮箱登录: a phone (type 1) or an email (type 2) and the code sent to it. When the backup service has an
 * account for it, its backed-up words are decrypted with the password (/main/decrypt_mnemonic); a phone without one
 * gets a new account, bound to it with the same code; an email without one is told to register with a phone.
 */
@Route(path = "/main/login")
class LoginActivity : BizActivity() {
    val viewModel: BackupViewModel by viewModel()

    /** The login type shown: 1 a phone, 2 an email (LoginStateObserver case 0). */
    private val type = MutableLiveData(1)

    private val layout by lazy { layoutInflater.inflate(R.layout.activity_login, null) }

    private val account get() = layout.findViewById<EditText>(R.id.et_account).text.toString().trim()

    private val loginType get() = type.value ?: 1

    override fun getRoot(): View = layout

    override fun initView() {
        layout.findViewById<CustomTitleBar>(R.id.v_title).setRightVisible(false)
    }

    override fun initData() {
        viewModel.stateLive.observe(this, LoginObserver(this, 0))
        viewModel.loginLiveData().observe(this, LoginObserver(this, 1))
        viewModel.loginResult.observe(this, LoginObserver(this, 2))
        viewModel.coroutineScope().observe(this, LoginObserver(this, 3))
        type.observe(this, LoginStateObserver(this, 0))
        viewModel.backupLiveData.observe(this, LoginStateObserver(this, 1))
        viewModel.codeLiveData.observe(this, LoginStateObserver(this, 2))
    }

    override fun setEvent() {
        layout.findViewById<CustomTitleBar>(R.id.v_title).setOnLeftClickListener { finish() }
        listOf(R.id.login_type, R.id.tv_get_code, R.id.btn_login).forEach { layout.findViewById<View>(it).setOnClickListener(ClickDispatcher2(this)) }
    }

    /** Opens the main screen, [route] on it, in place of the login screens. */
    private fun openMain(route: String?) {
        ARouter.getInstance().build("/app/main").apply { route?.let { withParcelable("route", Uri.parse(RouteConfig.ROUTE_BASE + it)) } }
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(this)
        finish()
    }

    companion object {
        /** ClickDispatcher2 case 9: switch between phone and email, send the code, log in. */
        @JvmStatic
        fun handleClick(activity: LoginActivity, view: View): Unit = with(activity) {
            val code = layout.findViewById<EditText>(R.id.et_code).text.toString().trim()
            when (view.id) {
                R.id.login_type -> type.value = 3 - loginType
                R.id.tv_get_code -> if (account.isNotEmpty()) viewModel.sendCode(loginType, account)
                R.id.btn_login -> if (account.isNotEmpty() && code.isNotEmpty()) {
                    viewModel.launch { VerifyCompanyUserAction(viewModel, loginType, account, code).run() }
                }
            }
        }

        @JvmStatic
        fun handleLoading(activity: LoginActivity, state: LoadingState) = activity.setupLoading(state)

        /** A new account was made for the phone: Triple(account, code, type) binds the phone to it. */
        @JvmStatic
        fun handleEvent(activity: LoginActivity, event: Any) {
            val (account, code, type) = event as Triple<*, *, *>
            activity.viewModel.bindAccount(type as Int, account as String, code as String)
        }

        /** The new account's phone bound: the encryption password, under which its words are kept, is offered. */
        @JvmStatic
        fun handleLoginResult(activity: LoginActivity, result: LoginResult) {
            EasyDialog.Builder().setTitle(activity.getString(R.string.biz_tips))
                .setMessage(activity.getString(R.string.login_tips_register_success, result.account))
                .setCancelable(false)
                .setLeftText(activity.getString(R.string.biz_skip)).setLeftListener(ActivityRouteCallback(activity))
                .setRightText(activity.getString(R.string.biz_confirm)).setRightListener(RouteCallbackDispatcher(activity))
                .build(activity).show()
        }

        /** Why the login stopped. */
        @JvmStatic
        fun handleMessage(activity: LoginActivity, message: String?) = message?.let { ToastUtils.show(activity, it) }

        /** The login type shown: the title, the hint and the switch to the other type. */
        @JvmStatic
        fun handleStatus(activity: LoginActivity, type: Int) {
            val phone = type == 1
            activity.layout.findViewById<CustomTitleBar>(R.id.v_title).setTitle(activity.getString(if (phone) R.string.login_use_phone else R.string.login_use_email))
            activity.layout.findViewById<EditText>(R.id.et_account).setHint(if (phone) R.string.login_tips_input_phone else R.string.login_tips_input_email)
            activity.layout.findViewById<TextView>(R.id.login_type).setText(if (phone) R.string.login_use_email else R.string.login_use_phone)
        }

        /** The account's backed-up words: decrypted with its password, they log it in. */
        @JvmStatic
        fun handleBackupMnemonic(activity: LoginActivity, backup: BackupMnemonic) {
            (ARouter.getInstance().build("/main/decrypt_mnemonic").withString("encMnemonic", backup.mnemonic)
                .withString("account", activity.account).withInt("loginType", activity.loginType)
                .navigation(activity) as DialogFragment).show(activity.supportFragmentManager, "decrypt")
        }

        /** The code was sent to [account]. */
        @JvmStatic
        fun handleText(activity: LoginActivity, account: String) {
            ToastUtils.show(activity, R.string.login_tips_code_sent)
            activity.layout.findViewById<View>(R.id.et_code).requestFocus()
        }

        /** The password now: the main screen opens on its setting, which backs the words up under the new account's phone. */
        @JvmStatic
        fun onPrimaryDialogConfirm(activity: LoginActivity, dialog: EasyDialogContract) {
            (dialog as EasyDialog).dismiss()
            activity.openMain("?type=setEncPwd&setMode=true&bindPhone=${activity.account}")
        }

        /** Later: the main screen opens. */
        @JvmStatic
        fun onSecondaryDialogConfirm(activity: LoginActivity, dialog: EasyDialogContract) {
            (dialog as EasyDialog).dismiss()
            activity.openMain(null)
        }
    }
}
