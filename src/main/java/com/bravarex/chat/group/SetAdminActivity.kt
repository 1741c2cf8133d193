/*
 * Lists the group's members through a GroupUserListFragment whose click callback either sets role
 * 1 at once or, when handing over ownership, asks first through a dialog. Success and loading
 * reach the companion's handlers through the observers, and onSetAdminResult closes the screen
 * whatever the result.
 */
package com.bravarex.chat.group

import android.view.View
import app.chat.data.GroupMemberView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityRemoveGroupUserBinding
import dialog.EasyDialog
import model.Group
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.LoadingState

/**
 * Picks a member (extra groupInfo) to make an admin, or with changeOwner the member to hand the group to (after a
 * confirmation); closes when the server has done it.
 */
@Route(path = "/main/set_admin")
class SetAdminActivity : BizActivity() {

    val viewModel: GroupViewModel by viewModel()

    private val binding by init { ActivityRemoveGroupUserBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        binding.header.setTitle(getString(R.string.chat_title_add_admin))
        // Hidden because a click on a member acts at once, so there is nothing to confirm.
        binding.btConfirm.visibility = View.GONE
        viewModel.stateLive.observe(this, app.utils.ObserverDispatcher(this))
        viewModel.successResult.observe(this, app.binding.ObserverDispatcher(this))
        viewModel.noDisturbResult.observe(this, app.binding.ObserverDispatcher(this))
    }

    override fun initData() {
        // The cast fails if the groupInfo extra is missing.
        val group = intent.getSerializableExtra("groupInfo") as Group
        val changeOwner = intent.getBooleanExtra("changeOwner", false)
        val restored = supportFragmentManager.findFragmentById(R.id.fcv_container) as? GroupUserListFragment
        // Handing over raises the level limit to 1, so more members are offered; excludeSelf keeps
        // the account from picking itself.
        val fragment = restored ?: GroupUserListFragment.newInstance(group.gid, "ACTION_SELECT", if (changeOwner) 1 else 0, true)
        // Set on every run, restored fragment included, since a lambda on the fragment does not
        // survive recreation; the fragment itself is only added when none was restored.
        fragment.onMemberClick = { if (changeOwner) confirmOwner(group, it) else viewModel.setMemberRole(group.gid, it.userId, 1) }
        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.fcv_container, fragment).commit()
    }

    /** ImportVerifyCallback's selector 1 confirms: the group goes to [member]. */
    private fun confirmOwner(group: Group, member: GroupMemberView) {
        EasyDialog.Builder().setTitle(getString(R.string.biz_tips))
            .setMessage(getString(R.string.chat_tips_change_group_owner, member.getDisplayName()))
            .setLeftText(getString(R.string.biz_cancel)).setRightText(getString(R.string.biz_confirm))
            .setRightListener(app.account.task.ImportVerifyCallback(this, group, member)).build(this).show()
    }

    override fun setEvent() = binding.header.setOnLeftClickListener { finish() }

    companion object {
        @JvmStatic
        fun handleLoadState(activity: SetAdminActivity, state: LoadingState) = activity.setupLoading(state)

        @JvmStatic
        fun onSetAdminResult(activity: SetAdminActivity, result: Any?) = activity.finish()
    }
}
