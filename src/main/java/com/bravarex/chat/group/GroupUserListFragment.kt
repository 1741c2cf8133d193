package com.bravarex.chat.group

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.data.GroupMemberView
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.utils.ObserverDispatcher
import sorting.PriorityComparator
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A group's members (arguments gid, action, maxLevel, excludeSelf), read from the server into group_user: those at
 * or below maxLevel, without the account itself when excludeSelf, owner and admins first. With ACTION_MULTI a row
 * click picks or unpicks the member ([members]); else [onMemberClick], or the member's contact info.
 */
class GroupUserListFragment : BizFragment() {

    companion object {
        fun newInstance(gid: Long, action: String, maxLevel: Int, excludeSelf: Boolean = false) = GroupUserListFragment().apply {
            arguments = bundleOf("gid" to gid, "action" to action, "maxLevel" to maxLevel, "excludeSelf" to excludeSelf)
        }
    }

    val viewModel: GroupViewModel by viewModel()

    val gid get() = requireArguments().getLong("gid")

    val maxLevel get() = requireArguments().getInt("maxLevel")

    val excludeSelf get() = requireArguments().getBoolean("excludeSelf")

    /** The picked members (ACTION_MULTI). */
    val members = mutableListOf<GroupMemberView>()

    var onMemberClick: ((GroupMemberView) -> Unit)? = null

    /** Owner and admins first (GroupMemberView.priority), then by name. */
    @JvmField
    val comparator = PriorityComparator()

    @JvmField
    val mAdapter = object : BaseQuickAdapter<GroupMemberView, BaseViewHolder>(R.layout.item_contact) {
        override fun convert(holder: BaseViewHolder, item: GroupMemberView) {
            holder.setText(R.id.tv_name, item.getDisplayName())
            holder.itemView.isSelected = item in members
        }
    }

    override fun createView(): View = RecyclerView(requireContext()).also {
        it.layoutManager = LinearLayoutManager(requireContext())
        it.adapter = mAdapter
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mAdapter.setOnItemClickListener { _, _, position -> onItemClick(mAdapter.data[position]) }
    }

    override fun initData() {
        viewModel.getGroupUserList(gid, null, true).observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun initListener() {}

    private fun onItemClick(item: GroupMemberView) {
        val click = onMemberClick
        when {
            requireArguments().getString("action") == "ACTION_MULTI" -> {
                if (!members.remove(item)) members.add(item)
                mAdapter.notifyDataSetChanged()
            }
            click != null -> click(item)
            else -> ARouter.getInstance().build("/main/contact_info").withString("address", item.userId)
                .withLong("groupId", gid).withInt("role", item.role).navigation(requireContext())
        }
    }
}
