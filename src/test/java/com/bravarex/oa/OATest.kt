/*
 * Checks the team (OA) entry points. Each test starts an OAServer, a ChatServer and a ChainNode.
 * logInWith logs in, sets which chat-server modules are reported on and points the chat, contract
 * and OA hosts at these servers. Tests then open the account tab and follow its menu, a scanned
 * link, the contacts header, contact info and a chat title, either into OAWebActivity or into team
 * data. pageOf returns the URL that a started web screen loads. Module 4 being on or off decides
 * whether a team is looked up at all, and colleagueInTeamA sets up a team with one member for two
 * tests.
 */
package com.bravarex.oa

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
    /**
     * start returns the OA server's base URL, used both for the host and in the expected page
     * URLs.
     */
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
    private fun logInWith(vararg modules: Pair<Int, Boolean>): String {
        // Each pair is a module number and whether the chat server reports it on.
        chat.modules.putAll(modules)
        // ARouter keeps its providers for the JVM; the service of an earlier test's app holds that app's Koin.
        (Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).remove(OAServiceImpl::class.java)
        val me = logIn().address!!
        DomainConfig.updateChatUrl(chat.url())
        DomainConfig.updateContractUrl(node.url())
        DomainConfig.setOaUrl(oaUrl)
        // DomainConfig keeps the first test's URL manager (a static); this test's app has its own.
        GlobalContext.get().get<RetrofitUrlManager>().apply { putDomain("OA", oaUrl); putDomain("CHAT", chat.url()) }
        return me
    }

    /** The URL the team web screen that [started] opens loads. */
    private fun pageOf(started: Intent): String {
        // The started intent must target OAWebActivity before the screen is built from it.
        assertEquals(OAWebActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(OAWebActivity::class.java, started).setup().get()
        fun webView(v: View): WebView? = v as? WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        // lastLoadedUrl is the URL the found WebView loaded last.
        return shadowOf(webView(page.window.decorView)).lastLoadedUrl
    }

    @Test
    fun theAccountTabsMenuOpensTheTeamPages() {
        logInWith()
        val (_, tab) = openAccountTab()
        tab.findViewById<View>(R.id.iv_add).performClick()
        // The menu shows as a popup window, which the application's shadow keeps as the latest
        // one.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        popup.findViewById<View>(R.id.create_company).performClick()
        // The create-team page is the path appended to the OA base URL.
        assertEquals("${oaUrl}team/create-team", pageOf(awaitStarted()))
    }

    @Test
    fun aScannedTeamLinkOpensInTheTeamScreen() {
        logInWith()
        val (main, _) = openAccountTab()
        val link = "${oaUrl}team/join-team?entId=100001"
        // handleScan must accept the link; the team screen it starts must load the link unchanged.
        assertEquals(true, qrcode.QrScanner.handleScan(main, link))
        assertEquals(link, pageOf(awaitStarted()))
    }

    @Test
    fun theContactsTabShowsTheAccountsTeamAndTheAccountTabCachesItsStaff() {
        val me = logInWith(4 to true)
        // The team is created on the OA server with this account, the chat url and the node url.
        val team = oa.createTeam(me, "Team A", chat.url(), node.url())
        val colleague = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"
        oa.join(colleague, team, 2)
        // The account tab asks the chat server which modules are on (4: the team's).
        val (main, _) = openAccountTab()
        // Waits for bit 4 in the flags, which is set from the chat server's answer.
        waitFor("module 4 on") { AppConfigHolder.flags and 4 != 0 }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_contact
        // The contacts fragment is found by its route tag.
        val contacts = main.supportFragmentManager.findFragmentByTag("/main/contact") as ContactFragment
        val header = contacts.requireView().findViewById<View>(R.id.oa_header)
        waitFor("the team header") { header.visibility == View.VISIBLE }
        assertEquals("Team A", header.findViewById<TextView>(R.id.tv_ep_name).text.toString())
        header.performClick()
        // Clicking the header opens the team-management page.
        assertEquals("${oaUrl}team/team-management", pageOf(awaitStarted()))

        // The next start's account tab stores the team's staff.
        openAccountTab()
        val staff = DatabaseProvider.getDatabase().companyUserDao()
        // The wait succeeds once the colleague's row is stored in the company users.
        waitFor("the staff stored") { runBlocking { staff.getUserById(colleague) } != null }
    }

    /** Logged in with the team module on, in "Team A" with a colleague (returned); the account tab opened. */
    private fun colleagueInTeamA(): String {
        val colleague = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"
        oa.join(colleague, oa.createTeam(logInWith(4 to true), "Team A", chat.url(), node.url()), 2)
        openAccountTab()
        // Also waiting for ready means the flags checked are the ones set after the config load,
        // not a value from before it.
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
        // startsWith, because the text may hold more after the team name.
        assertEquals(true, team.text.startsWith("Team A"))
        team.performClick()
        // A click on the team row must start a dial intent.
        assertEquals(Intent.ACTION_DIAL, shadowOf(info).nextStartedActivity.action)
    }

    @Test
    fun withoutTheTeamModuleNoTeamIsLookedUp() {
        val me = logInWith(4 to false)
        oa.createTeam(me, "Team A", chat.url(), node.url())
        val (main, _) = openAccountTab()
        // Before ready is set a zero bit proves nothing, so both conditions are waited for.
        waitFor("module 4 off") { AppConfigHolder.ready.get() && AppConfigHolder.flags and 4 == 0 }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_contact
        // Runs the main looper for 2 seconds so that any team lookup would have had time to show
        // the header before the check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val contacts = main.supportFragmentManager.findFragmentByTag("/main/contact") as ContactFragment
        assertEquals(View.GONE, contacts.requireView().findViewById<View>(R.id.oa_header).visibility)
        // With the module off, no company user is stored for the account.
        assertEquals(null, runBlocking { DatabaseProvider.getDatabase().companyUserDao().getUserById(me) })
    }

    @Test
    fun aChatShowsThePeersTeam() {
        val colleague = colleagueInTeamA()
        val screen = Robolectric.buildActivity(com.bravarex.chat.conversation.ChatActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), com.bravarex.chat.conversation.ChatActivity::class.java).putExtra("address", colleague)).setup().get()
        // The title is the peer's address followed by the team name in parentheses.
        waitFor("the team in the title") { screen.title == "$colleague (Team A)" }
    }
}
