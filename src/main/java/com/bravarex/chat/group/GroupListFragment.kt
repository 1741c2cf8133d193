/*
 * Shows the user's groups as an alphabetically sectioned list with avatars, type labels and a
 * letter side bar. initView reads the "url" argument, builds an adapter over the shared items list
 * and triggers a load through GroupViewModel. initData observes a live database query for that url
 * and hands its results to ObserverDispatcher. Pull-to-refresh repeats the view-model load.
 * Tapping a group opens its chat and then switches the main tab.
 */
package com.bravarex.chat.group

import app.chat.mute.ChatDispatchListener
import app.click2.NavClickListener
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Handler
import android.os.Looper
import app.tab.TabPosition
import app.ui.ext.loadImage
import bus.LiveDataBus
import bus.MainEvents
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentGroupListBinding
import com.bravarex.chat.databinding.LayoutEmptyGroupListBinding
import model.Group
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.DatabaseProvider
import sorting.PriorityComparator
import app.utils.ObserverDispatcher

class GroupListFragment : BizFragment() {

    /**
     * Assigned only in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: BaseQuickAdapter<Group, BaseViewHolder>

    /**
     * The adapter holds this same list, and both convert and the click handler index into it.
     */
    val items = mutableListOf<Group>()

    val helper = PriorityComparator()

    private var url: String = ""

    private val viewModel: GroupViewModel by viewModel()

    private val binding: FragmentGroupListBinding by BizFragment.FragmentBindingDelegate(FragmentGroupListBinding::class.java, this)

    override fun createView(): View {
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A null arguments bundle and a missing key both leave url as "".
        url = arguments?.getString("url", "") ?: ""
        // Only pull-to-refresh is used; paging by load-more is turned off.
        binding.rvRefresh.setEnableLoadMore(false)
        val lm = LinearLayoutManager(requireContext())
        binding.rvRoom.layoutManager = lm
        mAdapter = object : BaseQuickAdapter<Group, BaseViewHolder>(R.layout.item_chat_group, items) {

            override fun convert(holder: BaseViewHolder, group: Group) {
                holder.setText(R.id.tag, group.key())
                // The letter header is shown only on the first item of each letter section
                val index = items.indexOf(group)
                if (index > 0) {
                    if (items[index - 1].key() == group.key()) {
                        holder.setGone(R.id.tag, true)
                    } else {
                        holder.setGone(R.id.tag, false)
                        holder.setText(R.id.tag, group.key())
                    }
                } else {
                    holder.setGone(R.id.tag, false)
                    holder.setText(R.id.tag, group.key())
                }
                // A groupType other than 0, 1 or 2 leaves the label's visibility as it already
                // was.
                when (group.groupType) {
                    0 -> holder.setGone(R.id.tv_group_type, true)
                    1 -> {
                        holder.setText(R.id.tv_group_type, "全员")
                        holder.setGone(R.id.tv_group_type, false)
                    }
                    2 -> {
                        holder.setText(R.id.tv_group_type, "部门")
                        holder.setGone(R.id.tv_group_type, false)
                    }
                }
                holder.getView<ImageView>(R.id.iv_avatar).loadImage(group.avatar, R.mipmap.default_avatar_room)
                holder.setText(R.id.tv_name, group.getDisplayName())
            }
        }.apply {
            // a_2 kind 7: the group's chat, then the main screen's sessions tab
            setOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/main/chat").withString("address", items[position].getId()).withInt("channelType", 1).navigation()
                // Waits 300 ms on the main looper after starting navigation, then posts
                // TabPosition(0, 1) to the main events bus.
                Handler(Looper.getMainLooper()).postDelayed({ LiveDataBus.get(MainEvents::class.java).tabPosition().value = TabPosition(0, 1) }, 300L)
            }
        }
        binding.rvRoom.adapter = mAdapter
        val empty = LayoutEmptyGroupListBinding.inflate(layoutInflater)
        empty.content.setOnClickListener(NavClickListener.GROUP_CREATE_GROUP)
        // Shown while items is empty; tapping its content goes through
        // NavClickListener.GROUP_CREATE_GROUP.
        mAdapter.setEmptyView(empty.root)
        binding.sbSelector.setTextView(binding.tvLetter)
        // tvLetter displays the touched letter, and the listener is given the layout manager it
        // needs to scroll the list.
        binding.sbSelector.setOnTouchingLetterChangedListener(ChatDispatchListener(this, lm))
        loadGroups()
    }

    override fun initData() {
        // If the query returns null, the safe call skips observing.
        DatabaseProvider.getDatabase().groupDao()
            .getServerGroupsLive(url, 1)
            ?.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun initListener() {
        // finishRefresh runs as soon as the load is requested, not when the data arrives.
        binding.rvRefresh.setOnRefreshListener { loadGroups(); it.finishRefresh() }
    }

    fun loadGroups() {
        viewModel.loadGroupList(url)
    }

    companion object
}
