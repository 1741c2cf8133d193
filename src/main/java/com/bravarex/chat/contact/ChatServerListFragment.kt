/*
 * Shows server groups from an activity-scoped ServerManageViewModel in a RecyclerView, marking
 * each row with a connect or disconnect icon from the view model's connection lookup. The
 * selectable flag is read from arguments in initView. In initData it decides whether rows come
 * from serverGroupsLiveData, with swipe refresh disabled, or from current, so initView must have
 * run before initData. Loading starts with fetchServerGroupList at setup and runs again on each
 * swipe refresh.
 */
package com.bravarex.chat.contact

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.databinding.FragmentChatServerListBinding
import com.bravarex.chat.vm.ServerManageViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.click2.ServerGroupClickListener
import app.click2.ServerGroupObserver
import app.click2.ServerListObserver

class ChatServerListFragment : BizFragment() {
    override fun createView(): View = binding.root
    val binding by BizFragment.FragmentBindingDelegate(FragmentChatServerListBinding::class.java, this)
    /**
     * Taken from the host activity, so other screens of the same activity share this instance and
     * its loaded list.
     */
    val viewModel: ServerManageViewModel by lazy {
        requireActivity().getViewModel<ServerManageViewModel>()
    }

    @Autowired
    @JvmField
    var selectable: Boolean = false
    var onServerSelected: ((ServerGroupInfo) -> Unit)? = null
    lateinit var mAdapter: BaseQuickAdapter<ServerGroupInfo, BaseViewHolder>

    companion object {
        fun newInstance(selectable: Boolean): ChatServerListFragment {
            val fragment = ChatServerListFragment()
            // The "selectable" key is the one that initView and the ARouter injector read back.
            fragment.arguments = bundleOf("selectable" to selectable)
            return fragment
        }
    }

    override fun initData() {
        viewModel.stateLive.observe(this, ServerListObserver(this, 0))
        if (selectable) {
            viewModel.serverGroupsLiveData.observe(this, ServerGroupObserver(this, 0))
        } else {
            viewModel.current.observe(this, ServerListObserver(this, 1))
        }
        viewModel.connection.observeConnectState(this, ServerGroupObserver(this, 1))
        viewModel.fetchServerGroupList()
    }

    override fun initListener() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Null arguments and a missing key both give false.
        selectable = arguments?.getBoolean("selectable") ?: false
        binding.swipeContainer.setColorSchemeColors(resources.getColor(R.color.biz_color_accent))
        binding.swipeContainer.isEnabled = !selectable
        binding.swipeContainer.setOnRefreshListener { viewModel.fetchServerGroupList() } // RefreshListener's branch
        binding.rvServerGroup.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = object :
            BaseQuickAdapter<ServerGroupInfo, BaseViewHolder>(R.layout.item_server_group_with_status,
                arrayListOf()) {
            override fun convert(holder: BaseViewHolder, item: ServerGroupInfo) {
                // The position is found by scanning the adapter data; with equal items it is the
                // first match's index, and it is -1 if the item is absent.
                val position = mAdapter.data.indexOf(item)
                holder.itemView.setOnClickListener(ServerGroupClickListener(
                    this@ChatServerListFragment, item, position))
                val tvName = holder.getView<TextView>(R.id.tv_name)
                val connection = viewModel.connection.getConnection(item.address)
                // Status comes from the connection's state, or 0 when that value is null or the
                // address has no connection. For example, a known but disconnected connection with
                // state 2 sets status 2 and shows the disconnect icon.
                val icon = if (connection != null && connection.isConnected()) {
                    item.status = connection.state.value ?: 0
                    R.drawable.ic_server_connect
                } else {
                    item.status = connection?.state?.value ?: 0
                    R.drawable.ic_server_disconnect
                }
                val drawable = ResourcesCompat.getDrawable(resources, icon, null)
                // setCompoundDrawables draws with the drawable's own bounds, so without these the
                // icon would have zero size.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tvName.setCompoundDrawables(null, null, drawable, null)
                tvName.text = item.name

                holder.setText(R.id.tv_address, item.address)
            }
        }
        binding.rvServerGroup.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_empty_common)
    }


}
