package com.bravarex.chat.group

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ConnectionManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.adapter.GroupPagerAdapter
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.databinding.FragmentGroupBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.android.ext.android.inject
import settings.AppSettings

/**
 * The contacts tab's groups page (/main/group_server): the account's chat servers, each with its connection
 * state, above a page of each server's groups (GroupListFragment); a server clicked shows its page.
 */
@Route(path = "/main/group_server")
class GroupFragment : BizFragment() {

    private val binding by BizFragment.FragmentBindingDelegate(FragmentGroupBinding::class.java, this)
    private val settings by inject<AppSettings>()
    private val connection by inject<ConnectionManager>()

    lateinit var pagerAdapter: GroupPagerAdapter
    lateinit var mAdapter: BaseQuickAdapter<ServerGroupInfo, BaseViewHolder>

    override fun createView(): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        pagerAdapter = GroupPagerAdapter(this)
        binding.vpGroup.adapter = pagerAdapter
        binding.rvServer.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mAdapter = object : BaseQuickAdapter<ServerGroupInfo, BaseViewHolder>(R.layout.item_server_group_with_status) {
            override fun convert(holder: BaseViewHolder, item: ServerGroupInfo) {
                item.status = connection.getConnection(item.address)?.state?.value ?: ConnectionManager.STATE_DISCONNECTED
                holder.getView<TextView>(R.id.tv_name).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    if (item.status == ConnectionManager.STATE_CONNECTED) R.drawable.ic_server_connect else R.drawable.ic_server_disconnect, 0)
                holder.setText(R.id.tv_name, item.name)
                holder.setText(R.id.tv_address, item.address)
            }
        }
        mAdapter.setOnItemClickListener { _, _, position -> binding.vpGroup.currentItem = position }
        binding.rvServer.adapter = mAdapter
    }

    override fun initData() {
        // ObserverDispatcher (app/binding) kind 11: one page per server address, the first server of each kept
        settings.servers.observe(viewLifecycleOwner) { servers ->
            val groups = servers.map { ServerGroupInfo(it.id, 0, it.name, it.address) }.distinctBy { it.address }
            pagerAdapter.groups.clear()
            pagerAdapter.groups.addAll(groups)
            // Set again rather than notifyDataSetChanged: ViewPager2 then rebinds a page still in place
            // and FragmentStateAdapter refuses it ("Design assumption violated").
            binding.vpGroup.adapter = pagerAdapter
            mAdapter.setList(groups)
        }
        // A server whose state changed is drawn again.
        connection.observeConnectState(viewLifecycleOwner, app.utils.ObserverDispatcher(this))
    }

    override fun initListener() {}

    companion object {
        /** The fragment's delegated properties (read by app.binding.ObserverDispatcher case 11). */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(GroupFragment::binding)
    }
}
