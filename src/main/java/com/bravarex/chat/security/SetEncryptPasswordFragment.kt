/*
 * Screen for setting an encryption password that is typed twice, once in a first field and once in
 * a confirmation field, both validated through EncryptPasswordViewModel. initView connects the
 * view model's LiveData streams to observer objects built with this fragment. initListener
 * connects the inputs: editing the first field resets both validation states to 0, and editing the
 * second asks the view model to check the confirmation. The submit button and the first field's
 * focus changes go to dispatcher and listener objects that also receive this fragment.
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
import com.bravarex.chat.databinding.FragmentSetEncryptPasswordBinding
import com.bravarex.chat.vm.EncryptPasswordViewModel
import app.security.observers.FragmentObserver
import app.security.observers.PasswordFocusListener
import app.security.observers.SetEncryptPasswordObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class SetEncryptPasswordFragment : BizFragment() {

    companion object {
        /**
         * Puts bindPhone under the "bindPhone" key even when it is null; initView reads the same
         * key back, so the two strings must match.
         */
        fun newInstance(bindPhone: String?) = SetEncryptPasswordFragment().apply { arguments = android.os.Bundle().apply { putString("bindPhone", bindPhone) } }
    }

    /**
     * Koin's fragment viewModel delegate scopes this instance to the fragment, not to the host
     * activity.
     */
    val viewModel by viewModel<EncryptPasswordViewModel>()

    val binding by BizFragment.FragmentBindingDelegate(FragmentSetEncryptPasswordBinding::class.java, this)

    /**
     * Stays null when the fragment has no arguments or was created with a null phone.
     */
    @JvmField var bindPhone: String? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        bindPhone = arguments?.getString("bindPhone")

        // Every observer uses this fragment as its lifecycle owner, so it only receives updates
        // while the fragment is active and is removed when the fragment is destroyed.
        viewModel.stateLive.observe(this, FragmentObserver(this, 0))

        /**
         * 初始化密码结果观察
         */
        viewModel.firstPwdState.observe(this, SetEncryptPasswordObserver(this, 0))

        /**
         * 确认密码结果观察
         */
        viewModel.confirmPwdState.observe(this, FragmentObserver(this, 1))

        viewModel.setPasswordResult.observe(this, SetEncryptPasswordObserver(this, 1))

        viewModel.setPasswordEvent.observe(this, FragmentObserver(this, 2))
    }

    override fun initListener() {
        binding.titleBar.setOnLeftClickListener {
            // The null-safe calls do nothing once the fragment is detached. Otherwise the host
            // activity finishes with RESULT_CANCELED.
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }

        binding.btnSubmit.setOnClickListener(ClickDispatcher(this))

        binding.etFirstPwd.onFocusChangeListener = PasswordFocusListener(this)

        /**
         * 初始化密码验证
         */
        binding.etFirstPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Editing the first password throws away any earlier result for both fields. For
                // example, if the confirmation had matched, changing one character sets both
                // states back to 0.
                viewModel.firstPwdState.value = 0
                viewModel.secondPwdState.value = 0
            }
        })
        /**
         * 确认密码验证
         */
        binding.etSecondPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Runs on every edit of the confirmation field, so the check follows each
                // keystroke rather than waiting for submit.
                viewModel.checkSecondPwd()
            }
        })
    }

    override fun initData() {
        // post queues the c_2 runnable on the field's message queue, so it runs after initData
        // returns rather than inside it.
        binding.etFirstPwd.post(c_2(this))
    }

    override fun createView(): View {
        return binding.root
    }
}
