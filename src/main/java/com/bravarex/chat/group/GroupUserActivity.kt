/*
 * Lists a group's members by reusing the remove-members layout, with its confirm button hidden and
 * the title set to the member title. initData reads the group from the groupInfo extra and adds a
 * GroupUserListFragment for that group in view mode.
 */
package com.bravarex.chat.group

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityRemoveGroupUserBinding
import model.Group

/** A group's members (extra groupInfo); a member opens their contact info. */
@Route(path = "/main/group_user")
class GroupUserActivity : BizActivity() {

    private val binding by init { ActivityRemoveGroupUserBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        binding.header.setTitle(getString(R.string.chat_title_group_user))
        binding.btConfirm.visibility = View.GONE
    }

    override fun initData() {
        val group = intent.getSerializableExtra("groupInfo") as Group
        // The check stops a recreated activity from adding a second fragment on top of the one the
        // fragment manager restores.
        if (supportFragmentManager.findFragmentById(R.id.fcv_container) == null)
            supportFragmentManager.beginTransaction().add(R.id.fcv_container, GroupUserListFragment.newInstance(group.gid, "ACTION_VIEW", 2)).commit()
    }

    override fun setEvent() = binding.header.setOnLeftClickListener { finish() }
}
