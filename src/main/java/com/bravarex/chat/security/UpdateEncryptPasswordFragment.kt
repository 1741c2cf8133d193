/*
 * Screen for changing the encryption password, with fields for the old password, the new one and a
 * repeat of the new one, all validated through a fragment-scoped EncryptPasswordViewModel. It uses
 * the same view model class as the set-password screen, but observes the old-password state, the
 * confirmation state, the new-password result and the update result. Editing the new password
 * resets the first and second validation states to 0, and editing the repeat asks the view model
 * to check it. The submit button and the focus changes of the old and new fields go to listener
 * objects built with this fragment.
 */
package com.bravarex.chat.security

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.c_2
import app.click.ClickDispatcher
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentUpdateEncryptPasswordBinding
import com.bravarex.chat.vm.EncryptPasswordViewModel
import app.security.observers.PasswordFocusListener
import app.security.observers.UpdatePasswordFocusListener
import app.security.observers.UpdatePasswordObserver
import app.security.observers.UpdatePasswordResultObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateEncryptPasswordFragment : BizFragment() {

    val viewModel by viewModel<EncryptPasswordViewModel>()

    val binding by BizFragment.FragmentBindingDelegate(FragmentUpdateEncryptPasswordBinding::class.java, this)

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // Observers are tied to this fragment's lifecycle and only get values while it is active.
        viewModel.stateLive.observe(this, UpdatePasswordResultObserver(this, 0))

        /**
         * 原始验证结果观察
         */
        viewModel.oldPwdState.observe(this, UpdatePasswordObserver(this, 0))

        // The confirmation is observed through secondPwdState, the same LiveData that the
        // new-password watcher sets to 0. Every reset therefore reaches this observer too.
        viewModel.secondPwdState.observe(this, UpdatePasswordResultObserver(this, 1))

        /**
         * 新密码验证结果
         */
        viewModel.newPwdResult.observe(this, UpdatePasswordObserver(this, 1))

        viewModel.updatePasswordResult.observe(this, UpdatePasswordResultObserver(this, 2))
    }

    override fun initListener() {

        binding.titleBar.setOnLeftClickListener {
            // Does nothing when the fragment is detached. Otherwise the host finishes with
            // RESULT_CANCELED.
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }

        binding.btnSubmit.setOnClickListener(ClickDispatcher(this))

        // The old field uses the same focus listener as the first field on the set screen. The new
        // field gets its own listener class.
        binding.etOldPwd.onFocusChangeListener = PasswordFocusListener(this)
        binding.etNewPwd.onFocusChangeListener = UpdatePasswordFocusListener(this)

        /**
         * 新密码验证
         */
        binding.etNewPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Here the new password takes the place of the first password, so its edits clear
                // the same two states. For example, changing it after the repeat matched puts both
                // states back to 0.
                viewModel.firstPwdState.value = 0
                viewModel.secondPwdState.value = 0
            }
        })
        /**
         * 确认密码验证
         */
        binding.etNewPwdAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Re-checks the repeat on every edit, so the result follows each keystroke.
                viewModel.checkSecondPwd()
            }
        })
    }

    override fun initData() {
        // Defers the c_2 runnable through the old field's message queue until after initData
        // returns.
        binding.etOldPwd.post(c_2(this))
    }

    override fun createView(): View {
        return binding.root
    }
}
