/*
 * Edits a contact's remark on a routed screen. `initView` first injects the routed `address` and
 * `remark` extras, then prefills the text field. A `TextWatcher` keeps the length counter and
 * `newRemark` in step with each edit. Submitting writes `newRemark` for `address` through the
 * friend user DAO, shows a toast, and closes the screen.
 */
package com.bravarex.chat.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.databinding.ActivityEditUserRemarkBinding
import kotlinx.coroutines.launch
import prefs.DatabaseProvider
import router.ARouterHelper
import app.ui.ext.ToastUtils

@Route(path = "/main/contact_remark")
class EditUserRemarkActivity : BizActivity(), View.OnClickListener {
    private val binding by init { ActivityEditUserRemarkBinding.inflate(layoutInflater) }

    @Autowired
    @JvmField
    var address: String? = null
    @Autowired
    @JvmField
    var remark: String? = null

    private val database: ChatDatabase get() = DatabaseProvider.getDatabase()

    /**
     * Holds the latest text seen by `onTextChanged`, so it stays empty until the watcher reports a
     * change; submit writes exactly this value.
     */
    var newRemark = ""

    override fun getRoot(): View = binding.root

    override fun initData() {}

    override fun initView() {
        // Must come before reading `remark`, because the injector is what copies the intent extras
        // into the `@Autowired` fields; without it both stay null.
        ARouterHelper.getInstance().inject(this)
        remark?.run {
            if (isNotEmpty()) {
                binding.etRemark.setText(this)
                // Puts the caret after the prefilled text, e.g. index 4 for a four-character
                // remark, so typing appends.
                binding.etRemark.setSelection(length)
            }
        }
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        binding.tvSubmit.setOnClickListener(this)
        binding.etRemark.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The counter shows the current length through `chat_tips_num_20`, e.g. "abc"
                    // gives 3, and a null or empty text gives 0.
                    if (s == null || s.isEmpty()) {
                        binding.tvCount.text =
                            getString(R.string.chat_tips_num_20, 0)
                    } else {
                        binding.tvCount.text =
                            getString(R.string.chat_tips_num_20, s.length)
                    }
                    newRemark = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_submit) {
            // With a null `address` the click does nothing. The update runs in `lifecycleScope`,
            // and the toast and `finish` follow only after `updateRemark` returns.
            address?.let {
                lifecycleScope.launch {
                    database.friendUserDao().updateRemark(it, newRemark)
                    ToastUtils.show(this@EditUserRemarkActivity, R.string.chat_tip_remark_edit_success)
                    finish()
                }
            }
        }
    }
}
