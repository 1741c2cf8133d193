/*
 * Walks the create-group flow through the real screens: from the main screen's contacts tab,
 * through the "+" popup, into CreateInviteGroupActivity and its nested fragments, then checks the
 * members the server holds for the new group. The account's server groups and friends are written
 * through ContractRepository, whose URL points at a chain node started inside the test. The
 * current step is found through two levels of primary navigation fragments, and each list is
 * awaited with waitFor before a row is clicked, since lists load asynchronously.
 */
package com.bravarex.chat.group

import android.os.Looper
import android.view.View
import app.message2.DomainConfig
import app.repository.ContractRepository
import app.repository.ModifyServerGroupLambda
import chain33.ChainNode
import com.bravarex.chat.account.awaitStarted
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.contact.ChatServerListFragment
import com.bravarex.chat.contact.SelectFriendFragment
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.servers.clickRow
import com.bravarex.chatpro.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import chatserver.ChatServer
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.app.logIn
import com.bravarex.chat.security.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.DatabaseProvider

/** The group screens, from the main screen, against the stand-in chat server and chain node. */
@RunWith(RobolectricTestRunner::class)
class GroupScreensTest {
    private val chat = ChatServer().start()
    private val db get() = DatabaseProvider.getDatabase()

    @After
    fun stop() = chat.shutdown()

    /**
     * From the contacts tab's "+" menu: create a group (/main/create_invite_group) on the account's server
     * group, with a friend picked from the friend list.
     */
    @Test
    fun aGroupIsCreatedFromTheContactsTab() {
        // Started inside the test and shut down in finally, so it stops even when an assertion
        // fails.
        val chain = ChainNode().start()
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            DomainConfig.updateChatUrl(chat.url())
            DomainConfig.updateContractUrl(chain.url())
            // The friend signs in first only to give its address; the following logIn() makes the
            // owner current.
            val friend = logIn("legal winner thank year wave sausage worth useful legal winner thank yellow").address!!
            logIn()
            val contracts = GlobalContext.get().get<ContractRepository>()
            runBlocking {
                // Writes one server group pointing at this chat server; the server list later must
                // show exactly it.
                contracts.transaction(ModifyServerGroupLambda(contracts, listOf(ServerGroupInfo("", 1, "home", chat.url()))))
                // The friend is added under the name Bob, so the member picker has exactly one
                // row.
                contracts.addFriends(listOf(friend), emptyList(), "Bob")
            }
            // Fills the private static mContext of the router's internal launcher class with the
            // application, by reflection, before MainActivity is built.
            Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
                .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Selecting the tab and idling the main looper lets the contacts fragment attach
            // before its "+" button is looked up.
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_contact
            shadowOf(Looper.getMainLooper()).idle()
            main.findViewById<View>(R.id.iv_add).performClick()
            // The "+" opens a popup window; its create_group item starts the creation screen.
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.create_group).performClick()
            val screen = Robolectric.buildActivity(CreateInviteGroupActivity::class.java, awaitStarted()).setup().get()

            // A local function, because the current step changes; it goes from the activity's
            // primary navigation fragment to that fragment's own primary child.
            fun current() = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            val servers = current().childFragmentManager.fragments.filterIsInstance<ChatServerListFragment>().single()
            waitFor("the server groups") { servers.mAdapter.data.map { it.address } == listOf(chat.url()) }
            // Back from server management (the title's right button), the list is read again.
            runBlocking { contracts.transaction(ModifyServerGroupLambda(contracts, listOf(ServerGroupInfo("", 1, "spare", "http://127.0.0.1:1")))) }
            // Calling onActivityResult by hand, with codes 0 and no data, triggers the list to be
            // read again.
            current().onActivityResult(0, 0, null)
            // Two rows: the home group written first and the spare one just added.
            waitFor("the server groups read again") { servers.mAdapter.data.size == 2 }
            // Row 0 is this chat server; picking it moves the flow on to member selection.
            servers.binding.rvServerGroup.clickRow(0)
            waitFor("the member choice") { current() is SelectGroupMemberFragment }
            val friends = current().childFragmentManager.fragments.filterIsInstance<SelectFriendFragment>().single()
            waitFor("the friend list") { friends.adapter.data.map { it.address } == listOf(friend) }
            // Selecting the only friend and pressing confirm creates the group; the activity
            // finishes once that is done.
            friends.binding.recyclerView.clickRow(0)
            current().requireView().findViewById<View>(R.id.bt_confirm).performClick()
            waitFor("the group created") { screen.isFinishing }
            // single() fails if the database holds no group or more than one.
            val group = runBlocking { db.groupDao().getGroupsByFlag(1) }.orEmpty().single()
            val members = runBlocking { GlobalContext.get().get<app.repository.GroupRepository>().getGroupInfo(chat.url(), group.gid, 1) }
            // The server lists the owner first, then the friend; logIn() here signs the owner in
            // again to read its address.
            assertEquals(listOf(logIn().address, friend), members.dataOrNull()!!.members!!.map { it.address })
        } finally {
            chain.shutdown()
        }
    }
}
