package com.bravarex.chat.security

import app.click.ClickDispatcher2
import android.view.View
import app.account.task.ActivityRouteCallback
import app.security.observers.BindAccountObserver
import app.ui.ext.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityBindAccountBinding
import com.bravarex.chat.vm.BackupViewModel
import dialog.EasyDialog
import dialog.EasyDialogContract
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.LoadingState

/**
 * 绑定手机/邮箱: [bindType] 1 binds a phone, 2 an email. A code is sent to it (after asking, when it is
 * bound to another address already), and the code binds it to this account.
 */
@Route(path = "/main/bind_account")
class BindAccountActivity : BizActivity() {
    @Autowired
    @JvmField
    var bindType = 0

    private val binding by init { ActivityBindAccountBinding.inflate(layoutInflater) }
    private val viewModel: BackupViewModel by viewModel()
    private val account get() = binding.etAccount.text.toString().trim()

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        val phone = bindType == 1
        binding.vTitle.setTitle(getString(if (phone) R.string.chat_title_bind_phone else R.string.chat_title_bind_email))
        binding.tvTips.setText(if (phone) R.string.chat_tips_bind_phone_tips else R.string.chat_tips_bind_email_tips)
        binding.etAccount.setHint(if (phone) R.string.chat_hint_input_phone else R.string.chat_hint_input_email)
    }

    override fun initData() {
        viewModel.bindAccountLiveData.observe(this, BindAccountObserver(this, 0))
        viewModel.stateLive.observe(this, BindAccountObserver(this, 1))
        viewModel.codeLiveData.observe(this, BindAccountObserver(this, 2))
        viewModel.existsLiveData.observe(this, app.utils.ObserverDispatcher(this))
    }

    override fun setEvent() {
        binding.vTitle.setOnLeftClickListener { finish() }
        // app.click.ClickDispatcher2 kind 16
        binding.tvGetCode.setOnClickListener(ClickDispatcher2(this))
        binding.tvSubmit.setOnClickListener(ClickDispatcher2(this))
    }

    companion object {
        @JvmStatic
        fun handleClick(activity: BindAccountActivity, view: View) {
            val account = activity.account
            if (account.isEmpty()) return
            when (view.id) {
                R.id.tv_get_code -> activity.viewModel.checkBind(activity.bindType, account)
                R.id.tv_submit -> activity.viewModel.bindAccount(activity.bindType, account, activity.binding.etCode.text.toString().trim())
            }
        }

        /** Bound to another address already: ask before sending the code that takes it over. */
        @JvmStatic
        fun onBindResult(activity: BindAccountActivity, exists: Boolean) {
            if (!exists) {
                activity.viewModel.sendCode(activity.bindType, activity.account)
                return
            }
            EasyDialog.Builder()
                .setTitle(activity.getString(R.string.biz_tips))
                .setMessage(activity.getString(R.string.chat_tips_override_bind))
                .setLeftText(activity.getString(R.string.biz_cancel))
                .setRightText(activity.getString(R.string.biz_confirm))
                .setRightListener(ActivityRouteCallback(activity))
                .build(activity).show()
        }

        /** ActivityRouteCallback case 5: taking it over confirmed. */
        @JvmStatic
        fun onDialogConfirm(activity: BindAccountActivity, dialog: EasyDialogContract) {
            (dialog as EasyDialog).dismiss()
            activity.viewModel.sendCode(activity.bindType, activity.account)
        }

        @JvmStatic
        fun handleCodeResult(activity: BindAccountActivity, account: String) {
            activity.binding.etCode.requestFocus()
        }

        @JvmStatic
        fun handleBindResult(activity: BindAccountActivity, account: String) {
            ToastUtils.show(activity, R.string.chat_tips_bind_account_success)
            activity.finish()
        }

        @JvmStatic
        fun handleLoading(activity: BindAccountActivity, state: LoadingState) {
            if (state.isLoading) activity.loading(state.cancelable) else activity.dismiss()
        }
    }
}
