/*
 * Shows a centered dialog that asks for a password, decrypts the encrypted mnemonic passed in the
 * route with it and imports the account, or offers recovery choices when the password is
 * forgotten. ARouter fills encMnemonic, account and loginType in onCreate, which also subscribes
 * to the shared BackupViewModel; onCreateDialog then inflates the binding and wires the buttons.
 * Confirm validates the password and starts DecryptReImportCoroutine on the view model. The
 * outcome comes back through resultLive, where 0 means success and is handed to the listener or
 * leads to the main route.
 */
package com.bravarex.chat.login

import app.click.ClickDispatcher2
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.ui.PasswordVerifyFragment
import com.bravarex.chat.databinding.DialogDecryptMnemonicBinding
import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.data.EventObserver
import dialog.EasyDialog
import app.file.hideKeyboard
import app.login.listeners.CancelListener
import app.login.listeners.DecryptCallback
import app.login.listeners.FinishRunnable
import app.login.listeners.ImportAccountListener
import androidx.lifecycle.lifecycleScope
import app.chat.vm.DecryptReImportCoroutine
import app.chat.media.PasswordValidator
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.account.task.RouteNavigator
import app.binding.ObserverDispatcher
import app.ui.ext.ToastUtils

@Route(path = "/main/decrypt_mnemonic")
class DecryptMnemonicFragment : PasswordVerifyFragment() {
    lateinit var binding: DialogDecryptMnemonicBinding
    /**
     * Taken from the activity, so every fragment of the same activity that asks Koin for it shares
     * this instance and its LiveData; the first read is in onCreate, after attachment, so
     * requireActivity does not throw there.
     */
    val backupViewModel: BackupViewModel by lazy { requireActivity().getViewModel<BackupViewModel>() }

    @Autowired
    @JvmField
    var encMnemonic: String? = null
    @Autowired
    @JvmField
    var account: String? = null
    @Autowired
    @JvmField
    var loginType: Int = 0

    // Handed to the callback once the mnemonic import succeeded
    var pendingResult: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads encMnemonic, account or loginType; the injector reads the
        // arguments bundle with !!, so the fragment has to be created with arguments.
        ARouter.getInstance().inject(this)
        // Events arrive once the lifecycle is started, which is after onCreateDialog has set
        // binding, so the lateinit binding read below is initialized by then.
        backupViewModel.resultLive.observe(this, EventObserver<Int> { result ->
            if (result == 0) {
                val appCtx = context?.applicationContext
                if (appCtx != null) {
                    ToastUtils.show(appCtx, R.string.chat_login_mnem_import_success)
                }
                val callback = this.listener
                if (callback != null) {
                    // pendingResult holds the trimmed password from the last confirm that passed
                    // both checks.
                    callback.onSuccess(this.pendingResult)
                } else {
                    RouteNavigator.navigateTo("/app/main")
                    // With no listener the user goes to the main route and FinishRunnable is
                    // posted on the dialog's root view 500 ms later.
                    binding.root.postDelayed(FinishRunnable(this, 1), 500L)
                }
            } else {
                val appCtx = context?.applicationContext
                if (appCtx != null) {
                    // Any other value is the string resource of the error message
                    ToastUtils.show(appCtx, result)
                }
                // Failures only tell a listener to cancel; without one the dialog stays open for
                // another try.
                this.listener?.onCancel()
            }
        })
        // watchers.StateObserver (not in the tree): the loading state
        backupViewModel.stateLive.observe(this) { setupLoading(it) }
        // ObserverDispatcher receives this fragment so bind results can be routed back to it.
        backupViewModel.bindResult.observe(this, ObserverDispatcher(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background plus full width and wrap-content height lets the
        // inflated layout draw its own card in the middle of the screen.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes = dialog.window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        // The binding exists only from here on; any code that touches binding before
        // onCreateDialog would throw.
        this.binding = DialogDecryptMnemonicBinding.inflate(dialog.layoutInflater)
        dialog.window?.setContentView(this.binding.root)

        // The confirm button decrypts (app.click2.ClickHandler case 5) and the close button dismisses
        // (app.click.ClickDispatcher2 case 7); the two were handed each other's handler.
        this.binding.tvConfirm.setOnClickListener { onConfirm(dialog) }
        // verifyPasswordAndPrompt suspends in checkAccount, so it runs in the fragment's
        // lifecycleScope and is cancelled if the fragment is destroyed.
        this.binding.tvForget.setOnClickListener { lifecycleScope.launch { verifyPasswordAndPrompt() } }
        this.binding.btnClose.setOnClickListener(ClickDispatcher2(this))
        dialog.setOnCancelListener(CancelListener(this))
        dialog.setOnShowListener(app.login.listeners.ShowListener(this))
        return dialog
    }

    suspend fun verifyPasswordAndPrompt() {
        // Closes the keyboard before the prompt dialog covers the screen.
        hideKeyboard(binding.etPassword)
        // 1 is a phone login, anything else an email login
        val loginType = if (this.loginType == 1) 1 else 2
        // account!! throws if the route carried no account; a true result from checkAccount ends
        // here with no prompt.
        if (backupViewModel.checkAccount(account!!, loginType)) {
            return
        }
        if (this.loginType == 1) {
            val message = SpannableStringBuilder(getString(R.string.chat_tips_phone_forget_password))
            val tipsColor = resources.getColor(R.color.biz_red_tips)
            // The red range uses fixed character offsets 36 to 43, so the phone resource text must
            // be at least 43 characters long or setSpan throws.
            message.setSpan(ForegroundColorSpan(tipsColor), 36, 43, 33)
            val part2 = getString(R.string.chat_tips_override_forget_password2)
            message.append("\n").append(part2)
            // The range from length minus part2 length up to length covers exactly the appended
            // text; with a 50-character first part, the newline and a 20-character part2 give 71
            // characters and a span from 51 to 71.
            message.setSpan(ForegroundColorSpan(tipsColor), message.length - part2.length, message.length, 33)
            message.setSpan(StyleSpan(1), message.length - part2.length, message.length, 33)
            EasyDialog.Builder().setTitle(getString(R.string.biz_tips)).setLeftText(
                getString(
                    R.string.chat_action_unbind_and_rebind
                )
            ).setRightText(getString(R.string.chat_action_unbind_import_mnem)).setMessage(
                message
            ).setLeftListener(DecryptCallback(this, 0)).setRightListener(
                ImportAccountListener(
                    this,
                    0
                )
            ).build(context).show()
        } else {
            // The email prompt gets a single red range and no second paragraph; its offsets need
            // the text to reach 42 characters.
            val message = SpannableStringBuilder(getString(R.string.chat_tips_email_forget_password))
            val tipsColor = resources.getColor(R.color.biz_red_tips)
            message.setSpan(ForegroundColorSpan(tipsColor), 35, 42, 33)

            EasyDialog.Builder().setTitle(getString(R.string.biz_tips)).setLeftText(
                getString(
                    R.string.chat_action_unbind_phone_login
                )
            ).setRightText(getString(R.string.chat_action_unbind_import_mnem)).setMessage(
                message
            ).setLeftListener(DecryptCallback(this, 1)).setRightListener(
                ImportAccountListener(
                    this,
                    1
                )
            ).build(context).show()
        }
    }

    /** app.click2.ClickHandler case 5: a password of the allowed form decrypts the words and imports them. */
    private fun onConfirm(dialog: Dialog) {
        // Stored before validation, so a rejected entry still overwrites the previous value.
        pendingResult = binding.etPassword.text?.toString()?.trim().orEmpty()
        // Accepts 8 to 16 characters inclusive after trimming: 7 or 17 characters fail here, 8 and
        // 16 go on to the pattern check.
        if (pendingResult.length < 8 || pendingResult.length > 16) {
            ToastUtils.show(dialog.context, R.string.chat_tips_update_encrypt_pwd3)
        } else if (!PasswordValidator.isValid(pendingResult)) {
            ToastUtils.show(dialog.context, R.string.chat_tips_update_encrypt_pwd4)
        } else {
            val model = backupViewModel
            // Launched in the view model's scope, so the work keeps running after the dialog
            // closes and reports through resultLive; a null encMnemonic is passed as empty text.
            model.launch { DecryptReImportCoroutine(model, pendingResult, encMnemonic ?: "").run() }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
