/*
 * Manages who may speak in a group. The muted list comes from the view model into the adapter
 * through onMutedListChanged, and the member picker fragment collects the members to mute. Both
 * actions call muteMembers with the group and a list of user ids, differing only in the end time.
 * The loading state drives the progress display.
 */
package com.bravarex.chat.group

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.data.GroupMemberView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.widget.CustomTitleBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.LoadingState

/**
 * A group's mute list (extra groupId): the muted members, each of whom can be let speak again, and the members
 * below admin, of whom the picked ones are muted with no end.
 */
@Route(path = "/main/mute_list")
class MuteListActivity : BizActivity() {

    val viewModel: GroupViewModel by viewModel()

    var groupId = 0L

    private val layout by lazy { layoutInflater.inflate(R.layout.activity_mute_list, null) }

    /**
     * Assigned in initData, either to the restored fragment or to a new one; the mute button reads
     * its picked list, so it must not be touched before initData.
     */
    private lateinit var members: GroupUserListFragment

    private val adapter = object : BaseQuickAdapter<GroupMemberView, BaseViewHolder>(R.layout.item_group_mute) {
        override fun convert(holder: BaseViewHolder, item: GroupMemberView) {
            holder.setText(R.id.tv_name, item.getDisplayName())
            // ClickHandler's case 3: the member's mute ends.
            holder.getView<View>(R.id.iv_cancel_mute).setOnClickListener {
                viewModel.muteMembers(groupId, 0L, listOf(item.userId))
            }
        }
    }

    override fun getRoot(): View = layout

    override fun initView() {
        groupId = intent.getLongExtra("groupId", 0L)
        layout.findViewById<RecyclerView>(R.id.rv_mute).also { it.layoutManager = LinearLayoutManager(this); it.adapter = adapter }
        viewModel.stateLive.observe(this, app.utils.ObserverDispatcher(this))
    }

    override fun initData() {
        viewModel.getMuteGroupUserList(groupId).observe(this, app.binding.ObserverDispatcher(this))
        // After a recreation the fragment manager already holds the picker, so it is reused rather
        // than a second one being added to the same container.
        members = supportFragmentManager.findFragmentById(R.id.fcv_container) as? GroupUserListFragment
            ?: GroupUserListFragment.newInstance(groupId, "ACTION_MULTI", 0).also {
                supportFragmentManager.beginTransaction().add(R.id.fcv_container, it).commit()
            }
    }

    override fun setEvent() {
        layout.findViewById<CustomTitleBar>(R.id.title_bar).setOnLeftClickListener { finish() }
        layout.findViewById<View>(R.id.tv_mute).setOnClickListener {
            // An empty pick sends nothing; otherwise every picked id goes in one request with
            // Long.MAX_VALUE as the end.
            if (members.members.isNotEmpty()) viewModel.muteMembers(groupId, Long.MAX_VALUE, members.members.map { it.userId })
        }
    }

    companion object {
        @JvmStatic
        fun handleLoadState(activity: MuteListActivity, state: LoadingState) = activity.setupLoading(state)

        @JvmStatic
        fun onMutedListChanged(activity: MuteListActivity, muted: List<GroupMemberView>) = activity.adapter.setList(muted)
    }
}
