/*
 * Screen for editing the user's nickname. The view model's current info fills the text field and a
 * length hint, each edit refreshes that hint, and confirm sends the trimmed name as an
 * EditNicknameRequest. The name field holds the last loaded nickname, so confirm can close without
 * a request when nothing changed.
 */
package com.bravarex.chat.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityEditInfoBinding
import com.bravarex.chat.vm.EditInfoViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.chat.vm.EditNicknameRequest
import chat.ui.lambda.EditInfoObserver
import app.ui.ext.ToastUtils
import app.file.showKeyboard
import request.request

@Route(path = "/main/edit_info")
class EditInfoActivity : BizActivity() {

    private val viewModel: EditInfoViewModel by viewModel()

    /**
     * Last nickname from current; onSaveClick compares against it, so before the first emission
     * any non-empty input counts as changed.
     */
    private var name: String = ""
    private val binding by init { ActivityEditInfoBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        viewModel.stateLive.observe(this, EditInfoObserver(this, 0))
        viewModel.current.observe(this) { info ->
            name = info?.nickname.orEmpty()
            binding.etName.setText(name)
            // Selecting all lets the first keystroke replace the old nickname.
            binding.etName.selectAll()
            binding.tvDesc.text =
                getString(R.string.chat_tips_num_20, name.length)
        }
        viewModel.infoModelLazy.observe(this, EditInfoObserver(this, 1))
        // Open the keyboard once the layout has settled
        binding.etName.postDelayed({ showKeyboard(binding.etName) }, 300L)
    }

    override fun initData() {
    }

    override fun setEvent() {
        binding.vTitle.setOnLeftClickListener { finish() }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null or empty text shows 0; otherwise the untrimmed length, so " ab" shows 3.
                if (s.isNullOrEmpty()) {
                    binding.tvDesc.text =
                        getString(R.string.chat_tips_num_20, 0)
                } else {
                    binding.tvDesc.text =
                        getString(R.string.chat_tips_num_20, s.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.tvComfirm.setOnClickListener { onSaveClick(it) }
    }

    companion object {
        /** The nickname saved (EditInfoObserver type 1). */
        @JvmStatic
        fun onNicknameSaved(activity: EditInfoActivity, name: String?) {
            ToastUtils.show(activity, R.string.chat_tip_nickname_edit_success)
            activity.finish()
        }
    }

    /** 点击确认事件 */
    private fun onSaveClick(view: View) {
        // Trimming makes whitespace-only input fail the empty check below.
        val name = binding.etName.text?.toString()?.trim()
        if (name.isNullOrEmpty()) {
            ToastUtils.show(this, R.string.chat_tip_nickname_empty)
            return
        }
        // With loaded "Bob" and input " Bob ", the trimmed value equals the stored name, so the
        // screen just finishes.
        if (this.name != name) {
            viewModel.request(block = EditNicknameRequest(viewModel, name))
        } else finish()
    }

}
