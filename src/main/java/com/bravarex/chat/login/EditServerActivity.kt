/*
 * Screen for adding or editing a chat server (type 1) or contract server (type 2); a non-null node
 * means editing that server, otherwise a new one is added. initView picks the title and fills the
 * fields from the node, setEvent wires deletion, the name counter and submit, and initData listens
 * for the view model's save and delete events. handleClick checks the address before calling
 * saveServer, and both a save and a delete end the activity with RESULT_OK so the caller can
 * reload its list.
 */
package com.bravarex.chat.login

import android.view.View
import app.click.ClickDispatcher2
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityEditServerBinding
import com.bravarex.chat.vm.ChooseServerViewModel
import dialog.EasyDialog
import app.chat.target.ServerList
import app.click2.TaskCallback
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.ext.ToastUtils

@Route(path = "/main/add_server")
class EditServerActivity : BizActivity() {
    @Autowired
    @JvmField
    var node: ServerList.Node? = null

    @Autowired
    @JvmField
    var type: Int = 0

    val viewModel: ChooseServerViewModel by viewModel()
    private val binding: ActivityEditServerBinding by init { ActivityEditServerBinding.inflate(layoutInflater) }

    override fun initView() {
        // Injection must come first because the title choice and the prefill below read type and
        // node.
        ARouter.getInstance().inject(this)
        // Any type other than 1 or 2, such as 0 when the route passed none, closes the screen at
        // once.
        if (this.type == 1 && this.node != null) {
            this.binding.ctbTitle.setTitle(getString(R.string.chat_login_edit_chat_server))
        } else if (this.type == 1) {
            this.binding.ctbTitle.setTitle(getString(R.string.chat_login_add_chat_server))
        } else if (this.type == 2 && this.node != null) {
            this.binding.ctbTitle.setTitle(getString(R.string.chat_login_edit_contract_server))
        } else if (this.type == 2) {
            this.binding.ctbTitle.setTitle(getString(R.string.chat_login_add_contract_server))
        } else {
            finish()
            return
        }
        // When adding there is nothing to prefill, so the fields stay empty.
        val node = this.node ?: return
        // The counter shows the current name length; a name of "Main" shows 4.
        this.binding.tvNameCount.setText(getString(R.string.chat_tips_num_15, node.name.length))
        this.binding.etName.setText(node.name)
        // Placing the cursor at the end of the existing text lets the user keep typing after it.
        this.binding.etName.setSelection(node.name.length)
        this.binding.etAddress.setText(node.address)
        this.binding.etAddress.setSelection(node.address.length)
    }

    override fun setEvent() {
        this.binding.ctbTitle.setOnLeftClickListener { finish() }
        // Delete is offered only when editing an existing node.
        this.binding.ctbTitle.setRightVisible(this.node != null)
        this.binding.ctbTitle.setRightText(getString(R.string.biz_delete))
        this.binding.ctbTitle.setOnRightClickListener {
            val node = this.node
            if (node != null) {
                EasyDialog.Builder().setTitle(getString(R.string.biz_tips))
                    .setMessage(getString(R.string.chat_tip_confirm_to_del_server))
                    .setLeftText(getString(R.string.biz_cancel))
                    .setRightText(getString(R.string.biz_confirm))
                    .setRightListener(TaskCallback(this, node))
                    .build(this).show()
            }
        }
        this.binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null or empty text shows 0, the same as its length.
                if (s == null || s.length == 0) {
                    binding.tvNameCount.setText(getString(R.string.chat_tips_num_15, 0))
                } else {
                    binding.tvNameCount.setText(getString(R.string.chat_tips_num_15, s.length))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Submit goes through ClickDispatcher2, which hands this activity and the view to
        // handleClick.
        this.binding.tvSubmit.setOnClickListener(ClickDispatcher2(this))
    }

    override fun getRoot(): View {
        return this.binding.root
    }

    override fun initData() {
        this.viewModel.stateLive.observe(this) {
            setupLoading(it)
        }
        this.viewModel.refreshEventLiveData.observe(this, app.utils.ObserverDispatcher(this))
        // A delete event shows its own toast before the activity closes with RESULT_OK.
        this.viewModel.clearEventLiveData.observe(this) {
            ToastUtils.show(this, R.string.chat_tip_del_server_success)
            setResult(RESULT_OK)
            finish()
        }
    }


    companion object {
        /** app.utils.ObserverDispatcher case 22: the server saved. */
        @JvmStatic
        fun onAddOrEditSuccess(activity: EditServerActivity, unit: Unit?) = with(activity) {
            // The node tells the two outcomes apart: null means a server was added, otherwise one
            // was edited.
            if (this.node == null) {
                ToastUtils.show(this, R.string.chat_tip_add_server_success)
            } else {
                ToastUtils.show(this, R.string.chat_tip_edit_server_success)
            }
            setResult(RESULT_OK)
            finish()
        }

        /** app.click.ClickDispatcher2 case 8: the submit button saves the server typed in. */
        @JvmStatic
        fun handleClick(activity: EditServerActivity, view: View) {
            val name = activity.binding.etName.text.toString().trim()
            val address = activity.binding.etAddress.text.toString().trim()
            try {
                // toHttpUrl throws for text it cannot parse as a URL, which lands in the catch
                // below.
                val url = address.toHttpUrl()
                if (url.scheme != "https" && url.scheme != "http") {
                    ToastUtils.show(activity, R.string.chat_tip_wrong_server_protocol)
                    return
                }
                val port = url.port
                if (port > 65535 || port < 1) {
                    ToastUtils.show(activity, R.string.chat_tip_wrong_server_port)
                    return
                }
                // An id of -1 adds a new server instead of editing one
                val id = activity.node?.id ?: -1
                // Sends the trimmed text as typed, not the parsed URL's form, along with this
                // screen's type.
                activity.viewModel.saveServer(id, name, address, activity.type)
            } catch (e: Exception) {
                // Any exception in the try block, from parsing or thrown at once by saveServer,
                // shows the format message.
                ToastUtils.show(activity, R.string.chat_tip_wrong_server_format)
            }
        }
    }
}
