package com.bravarex.chat.group

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity

/**
 * Create a group or invite members (extras server, groupId, selectFromOA): the server choice (selected_group_server),
 * then the member choice (selected_group_member, or for a team member selected_group_member_type: the team or friends)
 * in a navigation host. An invitation (a groupId) or a given server starts at the member choice; selectFromOA (a team
 * group's invitation) at the team-or-friends choice.
 */
@Route(path = "/main/create_invite_group")
class CreateInviteGroupActivity : BizActivity() {

    private val container by lazy { FragmentContainerView(this).apply { id = R.id.nav_host_fragment_container } }

    override fun getRoot(): View = container

    override fun initView() {
        val server = intent.getStringExtra("server").orEmpty()
        val groupId = intent.getLongExtra("groupId", 0L)
        val selectFromOA = intent.getBooleanExtra("selectFromOA", false)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as? NavHostFragment
            ?: NavHostFragment().also { added ->
                supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment_container, added)
                    .setPrimaryNavigationFragment(added).commitNow()
            }
        // The graph is built here: the build's aapt (v1) compiles no navigation resources.
        val start = when {
            selectFromOA -> R.id.selected_group_member_type
            groupId != 0L || server.isNotEmpty() -> R.id.selected_group_member
            else -> R.id.selected_group_server
        }
        val graph = host.navController.createGraph(startDestination = start) {
            fragment<SelectGroupServerFragment>(R.id.selected_group_server)
            fragment<SelectGroupMemberFragment>(R.id.selected_group_member)
            fragment<SelectGroupMemberTypeFragment>(R.id.selected_group_member_type)
        }
        host.navController.setGraph(graph, bundleOf("server" to server, "groupId" to groupId))
    }

    override fun initData() {}

    override fun setEvent() {}
}
