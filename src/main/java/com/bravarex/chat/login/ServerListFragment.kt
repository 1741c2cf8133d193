/*
 * Shows a swipe-refreshable list of server nodes in one of two modes picked by the type argument:
 * type 1 binds the view model's full server list and status, and any other value binds its
 * filtered list and selected index. The view model is fetched from the activity, so fragments in
 * the same activity share its state. Every row routes checkbox, operation-icon and row taps to
 * ServerItemClickListener, and pull-to-refresh goes to RefreshListener.
 */
package com.bravarex.chat.login

import app.click2.RefreshListener
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.target.ServerList
import app.login.listeners.ServerItemClickListener
import app.login.listeners.ServerListDataObserver
import app.login.listeners.ServerListObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentServerListBinding
import com.bravarex.chat.vm.ChooseServerViewModel
import com.bravarex.chat.widget.SelectBox
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ServerListFragment : BizFragment(){

    /**
     * Lazy, so requireActivity is only called on first use, when the fragment must already be
     * attached.
     */
    val viewModel by lazy { requireActivity().getViewModel<ChooseServerViewModel>() }

    val binding by BizFragment.FragmentBindingDelegate(FragmentServerListBinding::class.java, this)

    // 1: chat server list, otherwise contract server list
    var type = 1

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter : BaseQuickAdapter<ServerList.Node, BaseViewHolder>

    var isSelectable = false

    var showTips = false

    override fun initData() {
        // The two branches observe different LiveData sources, and each observer gets a different
        // integer, so list data and status updates stay separate per mode.
        if (type == 1) {
            binding.tvServerTips.setText(R.string.chat_login_chat_server_tips)
            binding.tvChooseTips.setText(R.string.chat_login_tips_choose_chat_server)
            viewModel.serverListLiveData.observe(this, ServerListDataObserver(this, 1))
            viewModel.statusLiveData.observe(this, ServerListObserver(this, 0))
        } else {
            binding.tvServerTips.setText(R.string.chat_login_contract_server_tips)
            binding.tvChooseTips.setText(R.string.chat_login_tips_choose_contract_server)
            viewModel.filteredServerListLiveData.observe(this, ServerListDataObserver(this, 2))
            viewModel.selectedIndexLiveData.observe(this, ServerListObserver(this, 1))
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // getInt returns 0 for a missing key, so a bundle without "type" sets type to 0 and
            // takes the non-chat branch in initData. With no bundle at all, all three fields keep
            // their defaults.
            type = it.getInt("type")
            isSelectable = it.getBoolean("selectable", false)
            showTips = it.getBoolean("showTips", false)
        }

        binding.rlServerTips.visibility = if (showTips) View.VISIBLE else View.GONE

        // Observed in both modes, unlike the type-specific sources in initData.
        viewModel.stateLive.observe(this, ServerListDataObserver(this, 0))

        binding.swipeRefresh.setColorSchemeColors(resources.getColor(R.color.biz_color_accent))
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))

        binding.rvServer.run {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter starts empty; the empty view set below stays visible until nodes are
            // added.
            mAdapter = object : BaseQuickAdapter<ServerList.Node, BaseViewHolder>(R.layout.item_server_node, arrayListOf()) {
                override fun convert(holder: BaseViewHolder, item: ServerList.Node) {
                    val cbSelect = holder.getView<SelectBox>(R.id.cb_select)
                    cbSelect.isChecked = item.isSelected
                    cbSelect.setOnClickListener(ServerItemClickListener(this@ServerListFragment, item))

                    val tvName = holder.getView<TextView>(R.id.tv_name)
                    val statusRes = if (item.isConnected) {
                        R.drawable.ic_server_connect
                    } else {
                        R.drawable.ic_server_disconnect
                    }
                    // setCompoundDrawables uses the drawable's bounds as they are, so they are set
                    // here first. If getDrawable returns null, null is passed and the end drawable
                    // is cleared.
                    with(ResourcesCompat.getDrawable(this@ServerListFragment.resources, statusRes, null)) {
                        this?.apply {
                            setBounds(0, 0, minimumWidth, minimumHeight)
                        }
                    }.also {
                        tvName.setCompoundDrawables(null, null, it, null)
                    }
                    tvName.text = item.name

                    holder.setText(R.id.tv_address, item.address)

                    holder.setVisible(R.id.iv_operation, item.showOperation())
                    // This listener takes the item first and the fragment second, unlike the
                    // checkbox listener above.
                    holder.getView<View>(R.id.iv_operation).setOnClickListener(ServerItemClickListener(item, this@ServerListFragment))

                    with(holder.itemView) {
                        // A tap anywhere on the row runs the checkbox's click listener, so a row
                        // tap and a checkbox tap go through the same path.
                        setOnClickListener { cbSelect.performClick() } // ClickDispatcher2's branch
                    }
                }
            }
            adapter = mAdapter
            mAdapter.setEmptyView(R.layout.layout_empty_common)
        }
    }

    override fun createView(): View = binding.root

    override fun initListener() {

    }

    companion object {
        // Always opens the contract server list
        fun newInstance(selectable: Boolean = false, showTips: Boolean = false): ServerListFragment {
            return ServerListFragment().apply {
                // The type is fixed at 2, so instances from this factory always take the non-chat
                // branch.
                arguments = bundleOf("type" to 2, "selectable" to selectable, "showTips" to showTips)
            }
        }
    }
}
