package com.bravarex.chat.security

import android.view.View
import androidx.fragment.app.DialogFragment
import app.security.observers.SecuritySettingObserver
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivitySecuritySettingBinding
import com.bravarex.chat.vm.SecuritySettingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.AppSettings
import state.LoadingState
import user.UserInfo

/**
 * 安全设置: the encryption password (set the first one, or change it), the words and the private key
 * shown after it is verified, and the phone and email bound to the account. [bindType] 1 (phone) or
 * 2 (email), as MainActivity's bind prompt passes it, goes on to binding that one.
 */
@Route(path = "/main/security_set")
class SecuritySettingActivity : BizActivity() {
    @Autowired
    @JvmField
    var bindType = 0

    private val binding by init { ActivitySecuritySettingBinding.inflate(layoutInflater) }
    private val viewModel: SecuritySettingViewModel by viewModel()

    override fun getRoot(): View = binding.root

    /** True until the account has an encryption password: its words are still kept without one. */
    private val noPassword get() = viewModel.getString(AppSettings.DEFAULT_MNEMONIC_KEY) != null

    override fun initView() {
        ARouter.getInstance().inject(this)
        binding.titleBar.title = getString(R.string.chat_title_security_setting)
        if (bindType == 1 || bindType == 2) bind(bindType)
    }

    override fun initData() {
        viewModel.stateLive.observe(this, SecuritySettingObserver(this, 0))
        viewModel.current.observe(this, SecuritySettingObserver(this, 1))
        viewModel.statusLiveData.observe(this) { showPasswordState() }
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.tvEncryptPassword.setOnClickListener {
            if (noPassword) showDialog("/main/set_encrypt_password", "showWords", 0)
            else ARouter.getInstance().build("/main/encrypt_password").withBoolean("setMode", false).navigation(this)
        }
        binding.tvExportWords.setOnClickListener {
            if (noPassword) showDialog("/main/set_encrypt_password", "showWords", 1)
            else showDialog("/main/verify_encrypt_password", "type", 1)
        }
        binding.tvExportKey.setOnClickListener {
            if (noPassword) showDialog("/main/set_encrypt_password", "showWords", 0)
            else showDialog("/main/verify_encrypt_password", "type", 2)
        }
        binding.tvPhone.setOnClickListener { bind(1) }
        binding.tvEmail.setOnClickListener { bind(2) }
    }

    private fun bind(type: Int) {
        ARouter.getInstance().build("/main/bind_account").withInt("bindType", type).navigation(this)
    }

    private fun showDialog(path: String, key: String, value: Int) {
        (ARouter.getInstance().build(path).withInt(key, value).navigation(this) as DialogFragment)
            .show(supportFragmentManager, path)
    }

    private fun showPasswordState() {
        binding.tvEncryptPassword.setText(
            if (noPassword) R.string.chat_title_set_encrypt_password else R.string.chat_title_update_encrypt_password
        )
    }

    companion object {
        @JvmStatic
        fun handleLoading(activity: SecuritySettingActivity, state: LoadingState) {
            if (state.isLoading) activity.loading(state.cancelable) else activity.dismiss()
        }

        @JvmStatic
        fun handleUserInfo(activity: SecuritySettingActivity, info: UserInfo?) {
            val binding = activity.binding
            binding.tvPhone.text = activity.getString(R.string.chat_security_phone, info?.phone.orEmpty())
            binding.tvEmail.text = activity.getString(R.string.chat_security_email, info?.email.orEmpty())
            activity.showPasswordState()
        }
    }
}
