package com.bravarex.oa

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.message2.DomainConfig
import chain33.ChainNode
import chatserver.ChatServer
import com.bravarex.chat.account.awaitStarted
import com.bravarex.chat.account.openAccountTab
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.app.logIn
import com.bravarex.chat.security.waitFor
import com.bravarex.chat.ui.ContactFragment
import com.bravarex.chat.contact.ChatServerListFragment
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.group.CreateInviteGroupActivity
import com.bravarex.chat.group.SelectGroupMemberTypeFragment
import com.bravarex.chat.servers.clickRow
import app.repository.ContractRepository
import app.repository.GroupRepository
import app.repository.ModifyServerGroupLambda
import com.bravarex.chatpro.R
import com.bravarex.oa.impl.OAServiceImpl
import com.bravarex.oa.ui.OAWebActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import config.AppConfigHolder
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.DatabaseProvider
import web.OAServer

/** The team (OA) pages and the account's team, against the OA stand-in as the OA host. */
@RunWith(RobolectricTestRunner::class)
class OATest {
    private val oa = OAServer()
    private val oaUrl = oa.start()
    private val chat = ChatServer().start()
    private val node = ChainNode().start()

    @After
    fun stop() {
        oa.shutdown()
        chat.shutdown()
        node.shutdown()
    }

    /** Logs in with the chat server (whose modules are [modules]) and the OA stand-in set; gives the address. */
    private fun logInWith(vararg modules: Pair<Int, Boolean>, mnemonic: String = com.bravarex.chat.app.TEST_MNEMONIC): String {
        chat.modules.putAll(modules)
        // ARouter keeps its providers for the JVM; the service of an earlier test's app holds that app's Koin.
        (Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).remove(OAServiceImpl::class.java)
        val me = logIn(mnemonic).address!!
        DomainConfig.updateChatUrl(chat.url())
        DomainConfig.updateContractUrl(node.url())
        DomainConfig.setOaUrl(oaUrl)
        // DomainConfig keeps the first test's URL manager (a static); this test's app has its own.
        GlobalContext.get().get<RetrofitUrlManager>().apply { putDomain("OA", oaUrl); putDomain("CHAT", chat.url()) }
        return me
    }

    /** The URL the team web screen that [started] opens loads. */
    private fun pageOf(started: Intent): String {
        assertEquals(OAWebActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(OAWebActivity::class.java, started).setup().get()
        fun webView(v: View): WebView? = v as? WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        return shadowOf(webView(page.window.decorView)).lastLoadedUrl
    }

    @Test
    fun theAccountTabsMenuOpensTheTeamPages() {
        logInWith()
        val (_, tab) = openAccountTab()
        tab.findViewById<View>(R.id.iv_add).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        popup.findViewById<View>(R.id.create_company).performClick()
        assertEquals("${oaUrl}team/create-team", pageOf(awaitStarted()))
    }

    @Test
    fun aScannedTeamLinkOpensInTheTeamScreen() {
        logInWith()
        val (main, _) = openAccountTab()
        val link = "${oaUrl}team/join-team?entId=100001"
        assertEquals(true, qrcode.QrScanner.handleScan(main, link))
        assertEquals(link, pageOf(awaitStarted()))
    }

    @Test
    fun theContactsTabShowsTheAccountsTeamAndTheAccountTabCachesItsStaff() {
        val me = logInWith(4 to true)
        val team = oa.createTeam(me, "Team A", chat.url(), node.url())
        val colleague = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"
        oa.join(colleague, team, 2)
        // The account tab asks the chat server which modules are on (4: the team's).
        val (main, _) = openAccountTab()
        waitFor("module 4 on") { AppConfigHolder.flags and 4 != 0 }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_contact
        val contacts = main.supportFragmentManager.findFragmentByTag("/main/contact") as ContactFragment
        val header = contacts.requireView().findViewById<View>(R.id.oa_header)
        waitFor("the team header") { header.visibility == View.VISIBLE }
        assertEquals("Team A", header.findViewById<TextView>(R.id.tv_ep_name).text.toString())
        header.performClick()
        assertEquals("${oaUrl}team/team-management", pageOf(awaitStarted()))

        // The next start's account tab stores the team's staff.
        openAccountTab()
        val staff = DatabaseProvider.getDatabase().companyUserDao()
        waitFor("the staff stored") { runBlocking { staff.getUserById(colleague) } != null }
    }

    /** Logged in with the team module on, in "Team A" with a colleague (returned); the account tab opened. */
    private fun colleagueInTeamA(): String {
        val colleague = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"
        oa.join(colleague, oa.createTeam(logInWith(4 to true), "Team A", chat.url(), node.url()), 2)
        openAccountTab()
        waitFor("module 4 on") { AppConfigHolder.ready.get() && AppConfigHolder.flags and 4 != 0 }
        return colleague
    }

    /** A colleague's contact info shows their team (the OA service's member record); its row dials their phone. */
    @Test
    fun aColleaguesContactInfoShowsTheirTeamAndCallsThem() {
        val colleague = colleagueInTeamA()
        val info = Robolectric.buildActivity(com.bravarex.chat.contact.ContactInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), com.bravarex.chat.contact.ContactInfoActivity::class.java).putExtra("address", colleague)).setup().get()
        val team = info.findViewById<TextView>(R.id.tv_team)
        waitFor("the colleague's team") { team.visibility == View.VISIBLE }
        assertEquals(true, team.text.startsWith("Team A"))
        team.performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(info).nextStartedActivity.action)
    }

    @Test
    fun withoutTheTeamModuleNoTeamIsLookedUp() {
        val me = logInWith(4 to false)
        oa.createTeam(me, "Team A", chat.url(), node.url())
        val (main, _) = openAccountTab()
        waitFor("module 4 off") { AppConfigHolder.ready.get() && AppConfigHolder.flags and 4 == 0 }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_contact
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val contacts = main.supportFragmentManager.findFragmentByTag("/main/contact") as ContactFragment
        assertEquals(View.GONE, contacts.requireView().findViewById<View>(R.id.oa_header).visibility)
        assertEquals(null, runBlocking { DatabaseProvider.getDatabase().companyUserDao().getUserById(me) })
    }

    @Test
    fun aChatShowsThePeersTeam() {
        val colleague = colleagueInTeamA()
        val screen = Robolectric.buildActivity(com.bravarex.chat.conversation.ChatActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), com.bravarex.chat.conversation.ChatActivity::class.java).putExtra("address", colleague)).setup().get()
        waitFor("the team in the title") { screen.title == "$colleague (Team A)" }
    }

    /**
     * A team member creates a group from the contacts tab's "+": the server, then the team (the team's member
     * picker, answered with two colleagues, as its page answers); the group is made with them and its chat opens.
     */
    @Test
    fun aTeamMemberCreatesAGroupWithTwoColleagues() {
        // An account of its own: the tests share the account's database.
        val me = logInWith(4 to true, mnemonic = "legal winner thank year wave sausage worth useful legal winner thank yellow")
        val team = oa.createTeam(me, "Team A", chat.url(), node.url())
        val colleagues = listOf("1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2", "1KFHE7w8BhaENAswwryaoccDb6qcT6DbYY")
        colleagues.forEach { oa.join(it, team, 2) }
        val contracts = GlobalContext.get().get<ContractRepository>()
        runBlocking { contracts.transaction(ModifyServerGroupLambda(contracts, listOf(ServerGroupInfo("", 1, "home", chat.url())))) }
        val (main, _) = openAccountTab()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_contact
        val settings = GlobalContext.get().get<settings.AppSettings>()
        waitFor("the account's team") { settings.hasMemberType() }
        (main.supportFragmentManager.findFragmentByTag("/main/contact") as ContactFragment).requireView().findViewById<View>(R.id.iv_add).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.create_group).performClick()
        val screen = Robolectric.buildActivity(CreateInviteGroupActivity::class.java, awaitStarted()).setup().get()
        fun current() = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        val servers = current().childFragmentManager.fragments.filterIsInstance<ChatServerListFragment>().single()
        waitFor("the server groups") { servers.mAdapter.data.isNotEmpty() }
        servers.binding.rvServerGroup.clickRow(0)
        waitFor("the team-or-friends choice") { current() is SelectGroupMemberTypeFragment }
        current().requireView().findViewById<View>(R.id.tv_from_team).performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(true, picker.intent.dataString!!.startsWith("${oaUrl}team/selector"))
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("users", ArrayList(colleagues)))
        waitFor("the group created") { screen.isFinishing }
        val group = runBlocking { DatabaseProvider.getDatabase().groupDao().getGroupsByFlag(1) }.orEmpty().single()
        val chatOpened = shadowOf(screen).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chatOpened.component?.className)
        assertEquals(group.gid.toString(), chatOpened.getStringExtra("address"))
        val members = runBlocking { GlobalContext.get().get<GroupRepository>().getGroupInfo(chat.url(), group.gid, 1) }
        assertEquals(listOf(me) + colleagues, members.dataOrNull()!!.members!!.map { it.address })
    }
}
