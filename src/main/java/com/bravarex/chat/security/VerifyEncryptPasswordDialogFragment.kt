/*
 * Dialog that asks for the encryption password and reacts to result events from a
 * SecuritySettingViewModel shared with the host activity. onCreateDialog first injects the routed
 * type, then builds a centred, full-width window with its own layout and wires the cancel and
 * confirm buttons to handlers that receive this dialog. Each result event first calls
 * finishVerify. After that, the dialog shows the exported words, reports a wrong password through
 * listener?.onCancel, or dismisses itself and passes the password to listener?.onSuccess.
 */
package com.bravarex.chat.security

import app.click.ClickDispatcher2
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import click.VerifyDialogClickListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.ui.PasswordVerifyFragment
import com.bravarex.chat.databinding.DialogVerifyEncryptPasswordBinding
import com.bravarex.chat.vm.SecuritySettingViewModel
import com.bravarex.chat.widget.ExportWordsDialog
import com.seltavex.architecture.data.EventObserver
import app.security.observers.VerifyPasswordCancelListener
import app.security.observers.VerifyPasswordShowListener
import state.LoadingState
import app.ui.ext.handleLoadingState
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.ext.ToastUtils

@Route(path = "/main/verify_encrypt_password")
class VerifyEncryptPasswordDialogFragment : PasswordVerifyFragment() {

    companion object {
        const val DEFAULT_TYPE = 0

        /**
         * Passes LoadingState(false, true) to handleLoadingState. Every event handler below calls
         * this first, so the loading state is updated before any toast or dialog appears.
         */
        fun finishVerify(dialogFragment: VerifyEncryptPasswordDialogFragment) {
            handleLoadingState(dialogFragment, LoadingState(false, true))
        }
    }

    /**
     * ARouter injection sets this from the route's "type" argument; until then it holds
     * DEFAULT_TYPE (0).
     */
    @Autowired
    @JvmField
    var type = DEFAULT_TYPE

    /**
     * Assigned only in onCreateDialog; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : DialogVerifyEncryptPasswordBinding

    /**
     * Sent to listener?.onSuccess when stateLiveData fires. It starts empty and nothing in this
     * class assigns it.
     */
    var password = ""

    /**
     * Resolved lazily from the activity's ViewModel store, so this dialog and its host share one
     * instance. The first access throws if the fragment is not attached.
     */
    internal val viewModel by lazy { requireActivity().getViewModel<SecuritySettingViewModel>() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs before the dialog is built, so type already holds the routed value.
        ARouter.getInstance().inject(this)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.run {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.run {
                // Centres the window and makes it full width, with the height set by its content.
                attributes = attributes?.apply {
                    gravity = Gravity.CENTER
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
            // Inflated with the dialog's own inflater and set as the window content, which
            // replaces the base dialog's content view.
            binding = DialogVerifyEncryptPasswordBinding.inflate(dialog.layoutInflater)
            window?.setContentView(binding.root)
        }

        binding.tvCancel.setOnClickListener(ClickDispatcher2(this)) // ClickDispatcher2 case 17
        binding.tvConfirm.setOnClickListener(VerifyDialogClickListener(this))

        viewModel.errorLiveData.observe(this, EventObserver {
            finishVerify(this)
            // An empty string is treated as failure: "" shows the mnemonic-export failure toast
            // and the dialog stays open. Any other string opens ExportWordsDialog with 1 as its
            // third argument and then dismisses.
            if (it.isEmpty()) {
                ToastUtils.show(this, R.string.chat_tips_mnem_export_fail)
            } else {
                ExportWordsDialog(
                    requireContext(),
                    it,
                    1
                ).show()
                dismiss()
            }
        })
        viewModel.loadingLiveData.observe(this, EventObserver {
            finishVerify(this)
            // Same rule as the handler above, but with the private-export failure toast and 2 as
            // the third argument.
            if (it.isEmpty()) {
                ToastUtils.show(this, R.string.chat_tips_private_export_fail)
            } else {
                ExportWordsDialog(
                    requireContext(),
                    it,
                    2
                ).show()
                dismiss()
            }
        })
        viewModel.serverListLiveData.observe(this, EventObserver {
            finishVerify(this)
            // On a wrong password the dialog stays open and the listener is told the verification
            // was cancelled.
            ToastUtils.show(this, R.string.chat_tips_chat_pwd_error)
            listener?.onCancel()
        })
        viewModel.stateLiveData.observe(this, EventObserver {
            finishVerify(this)
            // dismiss is called before onSuccess, so the listener runs after the dialog has been
            // asked to close.
            dismiss()
            listener?.onSuccess(password)
        })

        // Forwards only loading states here; the non-loading side is handled by the finishVerify
        // calls in the event handlers.
        viewModel.stateLive.observe(this) { if (it.isLoading) handleLoadingState(this, it) }

        // The cancel and show listeners both receive this dialog.
        dialog.setOnCancelListener(VerifyPasswordCancelListener(this))

        dialog.setOnShowListener(VerifyPasswordShowListener(this))

        return dialog
    }
}
