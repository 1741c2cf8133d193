/*
 * Shows the admins of the group passed as the serializable groupInfo extra, and lets the user
 * demote one or open the set-admin screen. initView reads the extra and wires the list and the
 * view model's loading state. initData then observes the group's users from the local database and
 * keeps only role 1, so the list is redrawn whenever that data changes. A cancel click asks the
 * view model to set that user's role to 0.
 */
package com.bravarex.chat.group

import android.view.View
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.data.GroupMemberView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.widget.CustomTitleBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import model.Group
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.LoadingState

/** A group's admins (extra groupInfo): cancel one, or add one (/main/set_admin). */
@Route(path = "/main/admin_list")
class AdminListActivity : BizActivity() {

    val viewModel: GroupViewModel by viewModel()

    var groupInfo: Group? = null

    private val layout by lazy { layoutInflater.inflate(R.layout.activity_admin_list, null) }

    private val adapter = object : BaseQuickAdapter<GroupMemberView, BaseViewHolder>(R.layout.item_group_admin) {
        override fun convert(holder: BaseViewHolder, item: GroupMemberView) {
            holder.setText(R.id.tv_name, item.getDisplayName())
            // ClickHandler's case 1: the admin goes back to member.
            holder.getView<View>(R.id.iv_cancel_admin).setOnClickListener {
                // With no groupInfo the gid falls back to 0L, so the request names group 0.
                viewModel.setMemberRole(groupInfo?.gid ?: 0L, item.userId, 0)
            }
        }
    }

    override fun getRoot(): View = layout

    override fun initView() {
        groupInfo = intent.getSerializableExtra("groupInfo") as Group?
        layout.findViewById<RecyclerView>(R.id.rv_admin).also { it.layoutManager = LinearLayoutManager(this); it.adapter = adapter }
        viewModel.stateLive.observe(this, app.utils.ObserverDispatcher(this))
    }

    override fun initData() {
        // initData relies on initView having read groupInfo first. Without a gid nothing is
        // observed and the list stays empty.
        val gid = groupInfo?.gid ?: return
        // The filter runs on each emitted list. For example, members with roles 2, 1, 0, 1 give
        // the two role-1 entries, and the owner and plain members are left out.
        viewModel.getDatabase().groupUserDao().getGroupUsers(gid).map { list -> list.filter { it.role == 1 } }
            .observe(this, app.binding.ObserverDispatcher(this))
    }

    override fun setEvent() {
        layout.findViewById<CustomTitleBar>(R.id.title_bar).setOnLeftClickListener { finish() }
        layout.findViewById<View>(R.id.tv_add_admin).setOnClickListener {
            ARouter.getInstance().build("/main/set_admin").withSerializable("groupInfo", groupInfo).navigation(this)
        }
    }

    companion object {
        @JvmStatic
        fun handleLoadState(activity: AdminListActivity, state: LoadingState) = activity.setupLoading(state)

        @JvmStatic
        fun onAdminsChanged(activity: AdminListActivity, admins: List<GroupMemberView>) = activity.adapter.setList(admins)
    }
}
