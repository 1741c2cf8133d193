/*
 * Shows a centered dialog where the user types a password twice and submits it to an
 * activity-scoped SecuritySettingViewModel. onCreateDialog first runs ARouter injection so that
 * showWords is set, then builds the window, wires the buttons and observes the view model. A
 * non-empty words result counts as success. In that case showWords chooses between a toast with a
 * listener callback and an ExportWordsDialog, then statusLiveData is signalled and the dialog
 * closes.
 */
package com.bravarex.chat.security

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.ui.PasswordVerifyFragment
import com.bravarex.chat.databinding.DialogSetEncryptPasswordBinding
import com.bravarex.chat.vm.SecuritySettingViewModel
import com.bravarex.chat.widget.ExportWordsDialog
import com.seltavex.architecture.data.EventObserver
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.ext.ToastUtils

/**
 * 派生密码设置
 */
@Route(path = "/main/set_encrypt_password")
class SetEncryptPasswordDialogFragment : PasswordVerifyFragment() {

    companion object {
        // 为0时不弹出导出词窗口
        const val DEFAULT_VALUE = 0
    }
    /**
     * Set during injection in onCreateDialog; any value other than DEFAULT_VALUE is also passed on
     * to ExportWordsDialog.
     */
    @Autowired
    @JvmField
    var showWords: Int = DEFAULT_VALUE
    lateinit var binding: DialogSetEncryptPasswordBinding
    /**
     * Obtained from the activity, so screens in the same activity share this instance and its
     * LiveData.
     */
    private val viewModel: SecuritySettingViewModel by lazy { requireActivity().getViewModel<SecuritySettingViewModel>() }
    /**
     * Keeps the last verified password so the success branch can hand it to listener.onSuccess.
     */
    private var password: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before the result observer reads showWords, or the field stays at
        // DEFAULT_VALUE.
        ARouter.getInstance().inject(this@SetEncryptPasswordDialogFragment)

        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes = dialog.window?.attributes?.also {
            it.gravity = Gravity.CENTER
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        binding = DialogSetEncryptPasswordBinding.inflate(dialog.layoutInflater)
        dialog.window?.setContentView(binding.root)
        // 取消
        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
            listener?.onCancel()
        }
        // 创建
        binding.confirmButton.setOnClickListener {
            val confirmPwd = binding.confirm.text.toString()
            // The password field is verified again on every click, so edits to it are used.
            password = verifyPasswordEx(binding.password)
            if (password.isEmpty()) return@setOnClickListener
            // The raw confirm text is compared with the verified value; for example, "abc1"
            // against "abc2" shows the mismatch toast and sends nothing.
            if (password != confirmPwd) {
                ToastUtils.show(this@SetEncryptPasswordDialogFragment, R.string.chat_tips_pwds_not_same)
                return@setOnClickListener
            }
            viewModel.verifySecurityPassword(password)
        }
        viewModel.resultLiveData.observe(this,EventObserver{ words->
            if(words.isNotEmpty()){ //修改成功
                when(showWords){
                    DEFAULT_VALUE -> {
                        ToastUtils.show(this@SetEncryptPasswordDialogFragment, R.string.chat_tips_update_encrypt_pwd7)
                        listener?.onSuccess(password)
                    }else -> {
                        ExportWordsDialog(requireContext(),words,showWords).show()
                    }
                }
                // Posts Unit so that observers of statusLiveData learn of the success before the
                // dialog closes.
                viewModel.statusLiveData.value = Unit
                dismiss()
            }else{
                // An empty words result is treated as a wrong password, and the listener is told
                // the dialog was cancelled.
                ToastUtils.show(this@SetEncryptPasswordDialogFragment, R.string.chat_tips_chat_pwd_error)
                listener?.onCancel()
            }
        })
        viewModel.stateLive.observe(this) { setupLoading(it) }
        dialog.setOnCancelListener { listener?.onCancel() }
        dialog.setOnShowListener(app.login.listeners.ShowListener(this))
        return dialog
    }
}
