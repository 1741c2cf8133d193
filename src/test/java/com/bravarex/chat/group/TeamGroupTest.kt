/*
 * Covers group creation for an account that belongs to a team: besides the chat server and a chain
 * node, an OA server supplies the team, and the member choice opens the team's selector page
 * instead of the friend list. The test wires all three URLs into DomainConfig and into
 * RetrofitUrlManager's named domains, creates a team holding the signed-in account and two
 * colleagues, then walks the contacts tab's "+" popup into CreateInviteGroupActivity. The
 * selector's answer is fed back as an activity result carrying the colleagues' addresses, after
 * which the screen must finish, open the new group's chat and leave a server-side group with the
 * three members in order.
 */
package com.bravarex.chat.group

import android.app.Activity
import android.content.Intent
import android.view.View
import app.message2.DomainConfig
import app.repository.ContractRepository
import app.repository.GroupRepository
import app.repository.ModifyServerGroupLambda
import chain33.ChainNode
import chatserver.ChatServer
import com.bravarex.chat.account.awaitStarted
import com.bravarex.chat.account.openAccountTab
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.app.logIn
import com.bravarex.chat.contact.ChatServerListFragment
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.security.waitFor
import com.bravarex.chat.servers.clickRow
import com.bravarex.chat.ui.ContactFragment
import com.bravarex.chatpro.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.DatabaseProvider
import settings.AppSettings
import web.OAServer

/** A team (OA) member's group, against the stand-in chat server, chain node and OA backend. */
@RunWith(RobolectricTestRunner::class)
class TeamGroupTest {
    /**
     * Shut down by stop after each test; the chain node and OA server are shut down in the finally
     * block instead.
     */
    private val chat = ChatServer().start()
    private val db get() = DatabaseProvider.getDatabase()

    @After
    fun stop() = chat.shutdown()

    /**
     * A team member creates a group from the contacts tab's "+": the server, then the team (its member picker,
     * answered with two colleagues, as its page answers); the group is made with them and its chat opens.
     */
    @Test
    fun aTeamMemberCreatesAGroupWithTwoColleagues() {
        val chain = ChainNode().start()
        // Built here but started inside try, whose finally shuts it down even if start or an
        // assertion fails.
        val oa = OAServer()
        try {
            val oaUrl = oa.start()
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            // Sets entry 4 of the chat server's modules before any account signs in.
            chat.modules[4] = true
            DomainConfig.updateChatUrl(chat.url())
            DomainConfig.updateContractUrl(chain.url())
            DomainConfig.setOaUrl(oaUrl)
            // Maps the domain names OA and CHAT to these servers, so Retrofit calls tagged with
            // those names reach them.
            GlobalContext.get().get<RetrofitUrlManager>().apply { putDomain("OA", oaUrl); putDomain("CHAT", chat.url()) }
            val me = logIn().address!!
            // The team is created with the account as its first member and records the chat and
            // chain URLs.
            val team = oa.createTeam(me, "Team A", chat.url(), chain.url())
            val colleagues = listOf("1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2", "1KBJT1e9DnsQYBftvwhzxbfHg8ppJ7RgGO")
            colleagues.forEach { oa.join(it, team, 2) }
            val contracts = GlobalContext.get().get<ContractRepository>()
            // One server group pointing at this chat server, the row picked later.
            runBlocking { contracts.transaction(ModifyServerGroupLambda(contracts, listOf(ServerGroupInfo("", 1, "home", chat.url())))) }
            val (main, _) = openAccountTab()
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_contact
            // Waits until AppSettings records the account's team membership before the "+" is
            // used.
            waitFor("the account's team") { GlobalContext.get().get<AppSettings>().hasMemberType() }
            (main.supportFragmentManager.findFragmentByTag("/main/contact") as ContactFragment).requireView().findViewById<View>(R.id.iv_add).performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.create_group).performClick()
            val screen = Robolectric.buildActivity(CreateInviteGroupActivity::class.java, awaitStarted()).setup().get()
            fun current() = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            val servers = current().childFragmentManager.fragments.filterIsInstance<ChatServerListFragment>().single()
            // Any non-empty list is enough, since row 0 is the only server group written.
            waitFor("the server groups") { servers.mAdapter.data.isNotEmpty() }
            servers.binding.rvServerGroup.clickRow(0)
            // With a team, the flow first asks whether members come from the team or from friends.
            waitFor("the team-or-friends choice") { current() is SelectGroupMemberTypeFragment }
            current().requireView().findViewById<View>(R.id.tv_from_team).performClick()
            // Clicking the team option starts the selector for a result; Robolectric records the
            // start instead of opening it.
            val picker = shadowOf(screen).nextStartedActivityForResult
            // The selector is a page under the OA URL, with team/selector appended to it.
            assertTrue(picker.intent.dataString!!.startsWith("${oaUrl}team/selector"))
            // The result returns the colleagues' addresses under "users", keyed to the selector's
            // own intent.
            shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("users", ArrayList(colleagues)))
            waitFor("the group created") { screen.isFinishing }
            // single() fails if no group or more than one was stored.
            val group = runBlocking { db.groupDao().getGroupsByFlag(1) }.orEmpty().single()
            // After creation the screen started ChatActivity, with the group id as its "address"
            // extra.
            val chatOpened = shadowOf(screen).nextStartedActivity
            // Comparing pairs checks the class and the extra in one assertion.
            assertEquals(ChatActivity::class.java.name to group.gid.toString(), chatOpened.component?.className to chatOpened.getStringExtra("address"))
            val members = runBlocking { GlobalContext.get().get<GroupRepository>().getGroupInfo(chat.url(), group.gid, 1) }
            // The server lists the creator first, then the colleagues in the order the selector
            // returned them.
            assertEquals(listOf(me) + colleagues, members.dataOrNull()!!.members!!.map { it.address })
        } finally {
            oa.shutdown()
            chain.shutdown()
        }
    }
}
