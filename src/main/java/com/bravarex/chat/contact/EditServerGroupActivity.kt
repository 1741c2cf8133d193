/*
 * A screen for adding or editing a server group, with a name and an address field. On confirm, the
 * address is checked and sent to ServerManageViewModel: as an edit when an info was passed in,
 * otherwise as an add. Results from the view model come back through the observer objects
 * registered in initData; the success handlers show a toast, set RESULT_OK and close the screen. A
 * history drop-down asks the view model for past servers, shows them through the shared adapter,
 * and puts the picked address into the field. initView must inject the extras before it reads info
 * and defaultGroup.
 */
package com.bravarex.chat.contact

import app.click.ClickDispatcher2
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import state.LoadingState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.databinding.ActivityEditServerGroupBinding
import com.bravarex.chat.databinding.ItemServerHistoryBinding
import com.bravarex.chat.vm.ServerManageViewModel
import com.qmuiteam.qmui.widget.QMUIWrapContentListView
import popup.HistoryPopup
import app.chat.target.ServerList
import dialog.EasyDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.ext.ToastUtils
import app.ui.ext.dpIntToPx
import app.ui.ext.dpToPx
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.ArrayList
import app.click2.EditGroupDataObserver
import app.click2.EditGroupObserver

@Route(path = "/main/add_server_group")
class EditServerGroupActivity : BizActivity() {

    private val binding by init { ActivityEditServerGroupBinding.inflate(layoutInflater) }

    /**
     * There is one adapter for the whole activity. Each popup reuses it, so items already loaded
     * show at once until onServerListChanged refreshes them.
     */
    private val adapter by lazy { EditServerGroupActivity.ServerGroupAdapter(this) }

    /**
     * A null info means add mode. A non-null info means edit mode, with the fields filled in and a
     * delete button.
     */
    @Autowired
    @JvmField
    var info: ServerGroupInfo? = null

    /**
     * Blocks deletion of this group. It is read from the "defaultGroup" extra and stays false if
     * that extra is absent.
     */
    @Autowired
    @JvmField
    var defaultGroup: Boolean = false

    val viewModel by viewModel<ServerManageViewModel>()

    override fun getRoot(): View = binding.root

    override fun initData() {
        // Every source is observed with this activity as lifecycle owner, so updates stop once it
        // is destroyed.
        viewModel.stateLive.observe(this, EditGroupDataObserver(this, 0))

        viewModel.errorLiveData.observe(this, EditGroupObserver(this, 0))

        viewModel.loadingLiveData.observe(this, EditGroupDataObserver(this, 1))

        viewModel.statusLiveData.observe(this, EditGroupObserver(this, 1))

        viewModel.serverGroupsCache.observe(this, EditGroupDataObserver(this, 2))
    }

    override fun initView() {
        // This must come first: without the injection, info stays null and the screen always opens
        // in add mode.
        ARouter.getInstance().inject(this)
        info?.let {
            binding.titleBar.setTitle(getString(R.string.chat_login_edit_chat_server_group))
            // Fills the counter with the current length; for example, the name "Home" passes 4 to
            // chat_tips_num_15.
            binding.tvNameCount.text = getString(R.string.chat_tips_num_15, it.name.length)
            binding.etName.setText(it.name)
            // Puts the cursor after the existing text.
            binding.etName.setSelection(it.name.length)
            binding.etServer.setText(it.address)
            binding.etServer.setSelection(it.address.length)
            // The delete action is shown only when editing; add mode hides it below.
            binding.titleBar.setRightVisible(true)
        } ?: run {
            binding.titleBar.setTitle(getString(R.string.chat_login_add_chat_server_group))
            binding.titleBar.setRightVisible(false)
        }
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        binding.titleBar.setRightText(getString(R.string.biz_delete))
        binding.titleBar.setOnRightClickListener {
            // Nothing happens without an info; inside run, id is info.id.
            info?.run {
                if (defaultGroup) {
                    ToastUtils.show(
                        this@EditServerGroupActivity,
                        R.string.chat_tip_cant_del_default_server
                    )
                } else {
                    val dialog = EasyDialog.Builder()
                        .setTitle(getString(R.string.biz_tips))
                        .setMessage(getString(R.string.chat_tip_confirm_to_del_server_group))
                        .setLeftText(getString(R.string.biz_cancel))
                        .setRightText(getString(R.string.biz_confirm))
                        .setRightListener {
                            // Deletion runs only after the user confirms; success arrives through
                            // onDeleteSuccess.
                            viewModel.deleteServerGroup(id)
                        }
                        .build(this@EditServerGroupActivity)
                    dialog.show()
                }
            }
        }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null or empty text counts as 0. The count includes spaces, although confirm
                // trims the name.
                if (s == null || s.isEmpty()) {
                    binding.tvNameCount.text = getString(R.string.chat_tips_num_15, 0)
                } else {
                    binding.tvNameCount.text = getString(R.string.chat_tips_num_15, s.length)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Both views share one dispatcher. handleClick tells them apart by id: the history icon
        // opens the list, and any other view confirms.
        binding.ivServerHistory.setOnClickListener(ClickDispatcher2(this))
        binding.tvConfirm.setOnClickListener(ClickDispatcher2(this))
    }

    // 确认
    internal fun onConfirmClick(v: View) {
        val name = binding.etName.text.toString()
        val nameStrim = name.trim()
        val server = binding.etServer.text.toString().trim()

        try {
            // toHttpUrl throws on a string it cannot parse, such as "example.org:8080" with no
            // scheme; the catch below then shows the format toast.
            val uri = server.toHttpUrl()
            if (uri.scheme != "https" && uri.scheme != "http") {
                ToastUtils.show(this, R.string.chat_tip_wrong_server_protocol)
                return
            }
            // If no port is written, the URL's port is the scheme default (80 or 443), which
            // passes this check.
            if (uri.port > 65535 || uri.port < 1) {
                ToastUtils.show(this, R.string.chat_tip_wrong_server_port)
                return
            }

            // Both branches send the trimmed name and the trimmed address text as typed, not the
            // parsed URL.
            info?.run {
                val id = info!!.id
                viewModel.editServerGroup(id, nameStrim, server)
            } ?: kotlin.run {
                viewModel.addServerGroup(nameStrim, server)
            }

        } catch (e: Exception) {
            ToastUtils.show(this, R.string.chat_tip_wrong_server_format)
            return
        }
    }

    // 点击历史下拉框
    internal fun onHistoryButtonClick(v: View) {
        // The fetch is asynchronous. Its result reaches the open popup through onServerListChanged
        // and the shared adapter.
        viewModel.fetchServerHistory()

        val historyPopup = HistoryPopup(this, adapter)

        // The popup is as wide as the server row's measured width and 200dp tall.
        val width = binding.llServer.measuredWidth
        val height = dpIntToPx(200)
        // The listener holds the popup so that a picked item can close it.
        val itemListener = app.chat.mute.ItemClickListener(this, historyPopup)
        val listView: ListView = QMUIWrapContentListView(historyPopup.context, height)
        listView.layoutParams = FrameLayout.LayoutParams(width, height)
        listView.adapter = historyPopup.adapter
        listView.isVerticalScrollBarEnabled = false
        listView.divider =
            ColorDrawable(historyPopup.context.resources.getColor(R.color.biz_color_divider))
        listView.dividerHeight = dpToPx(0.5f)
        listView.onItemClickListener = itemListener
        historyPopup.setContentView(listView)
        // A negative offset of 10dp raises the popup toward the row it is anchored to.
        historyPopup.yOffset = dpIntToPx(-10)
        historyPopup.show(binding.llServer)
    }

    /**
     * The add, edit and delete success handlers share one pattern: toast, dismiss, set RESULT_OK
     * so the caller can refresh, then finish.
     */
    private fun onAddSuccess(unit: String) {
        ToastUtils.show(this, R.string.chat_tip_add_server_group_success)
        dismiss()
        setResult(Activity.RESULT_OK)
        finish();
    }

    private fun onLoadingState(loadingState: LoadingState) {
        // Hands the loading state to the base activity's setupLoading.
        setupLoading(loadingState)
    }

    private fun onDeleteSuccess(unit: String) {
        ToastUtils.show(this, R.string.chat_tip_del_server_group_success)
        dismiss()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onHistoryItemClick(
        popup: HistoryPopup,
        p0: AdapterView<*>,
        p1: View,
        p2: Int,
        p3: Long
    ) {
        // The position indexes adapter.data directly, which is the same list the popup's list view
        // shows.
        val item: ServerList.Node = adapter.data.get(p2)
        binding.etServer.setText(item.address)
        binding.etServer.setSelection(item.address.length)
        // dismiss popup
        popup.popupWindow.dismiss()
    }

    /**
     * Clears and refills the list in place rather than replacing it, so the adapter an open popup
     * already holds sees the new items; an empty list empties the popup.
     */
    private fun onServerListChanged(it: List<ServerList.Node>) {
        adapter.data.clear();
        adapter.data.addAll(it)
        adapter.notifyDataSetChanged()
    }

    private fun onEditSuccess(unit: String) {
        ToastUtils.show(this, R.string.chat_tip_edit_server_group_success)
        dismiss()
        setResult(Activity.RESULT_OK)
        finish();
    }

    /** The handlers as the observers (EditGroupObserver, EditGroupDataObserver) call them. */
    companion object {
        /** app.click.ClickDispatcher2 case 2: the history button, or confirm. */
        @JvmStatic fun handleClick(a: EditServerGroupActivity, view: View) =
            if (view.id == R.id.iv_server_history) a.onHistoryButtonClick(view) else a.onConfirmClick(view)
        @JvmStatic fun onLoadingState(a: EditServerGroupActivity, state: LoadingState) = a.onLoadingState(state)
        /**
         * toString turns a null payload into "null".
         */
        @JvmStatic fun onAddSuccess(a: EditServerGroupActivity, hash: Any?) = a.onAddSuccess(hash.toString())
        @JvmStatic fun onDeleteSuccess(a: EditServerGroupActivity, hash: Any?) = a.onDeleteSuccess(hash.toString())
        @JvmStatic fun onEditSuccess(a: EditServerGroupActivity, hash: Any?) = a.onEditSuccess(hash.toString())
        @JvmStatic fun onServerListChanged(a: EditServerGroupActivity, list: List<ServerList.Node>) = a.onServerListChanged(list)
        /** app.chat.mute.ItemClickListener's default case: a server picked in the history drop-down. */
        @JvmStatic fun onHistoryItemClick(a: EditServerGroupActivity, popup: HistoryPopup, parent: AdapterView<*>, view: View, position: Int, id: Long) =
            a.onHistoryItemClick(popup, parent, view, position, id)
    }

    /**
     * Rows are recycled through the view tag, and each item id is just its position.
     */
    class ServerGroupAdapter(
        val context: Context
    ) : BaseAdapter() {
        val data: MutableList<ServerList.Node> = ArrayList()

        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): Any {
            return data.get(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val binding: ItemServerHistoryBinding
            val result: View
            // A fresh row is inflated without a parent and keeps its binding in its tag; a
            // recycled row gets its binding back from that tag.
            if (convertView == null) {
                binding = ItemServerHistoryBinding.inflate(LayoutInflater.from(context))
                result = binding.root
                binding.root.tag = binding
            } else {
                binding = convertView.tag as ItemServerHistoryBinding
                result = convertView
            }

            binding.tvName.setText(data.get(position).name)
            binding.tvAddress.setText(data.get(position).address)
            return result
        }

    }
}
