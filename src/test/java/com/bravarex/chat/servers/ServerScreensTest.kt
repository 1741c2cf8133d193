/*
 * Covers the server screens: adding, choosing, editing and deleting chat servers, managing server
 * groups kept on a chain node, and the lists fetched from the chosen chat server. It also defines
 * helpers that other tests reuse. open routes a path and builds the resulting activity. started
 * finds the activity another one started for a result. click and type act on views, and clickRow
 * lays out a RecyclerView so its rows exist before clicking. A local ChatServer is started per
 * test and shut down after it. Results are handed back to screens by hand with receiveResult.
 */
package com.bravarex.chat.servers

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConnectionManager
import app.message2.DomainConfig
import chain33.ChainNode
import chatserver.ChatServer
import com.bravarex.chat.contact.ChatServerListFragment
import com.bravarex.chat.contact.ChooseServerGroupActivity
import com.bravarex.chat.contact.EditServerGroupActivity
import com.bravarex.chat.contact.ServerManagementActivity
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.app.logIn
import com.bravarex.chat.app.navigate
import com.bravarex.chat.account.awaitStarted
import com.bravarex.chat.account.openAccountTab
import com.bravarex.chat.biz.db.AppDatabase
import com.bravarex.chat.login.ChooseServerActivity
import com.bravarex.chat.login.EditServerActivity
import com.bravarex.chat.login.ServerListFragment
import com.bravarex.chatpro.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.SystemAccounts
import settings.AppSettings
import com.bravarex.chat.security.waitFor

/** Opens [path] through ARouter, as the app does, and starts the activity it routes to. */
internal fun <T : Activity> open(path: String, cls: Class<T>): T {
    // navigate must report "arrival" for the route to have resolved; Robolectric only records the
    // start, so the activity is built from the recorded intent.
    val app = RuntimeEnvironment.getApplication()
    assertEquals("arrival", navigate(app, path).first)
    return Robolectric.buildActivity(cls, shadowOf(app).nextStartedActivity).setup().get()
}

/** Starts the activity [from] started for a result, and returns it with its request. */
internal fun <T : Activity> started(from: Activity, cls: Class<T>): Pair<T, org.robolectric.shadows.ShadowActivity.IntentForResult> {
    // ARouter starts it after its interceptors ran on their thread. Robolectric keeps one list of started
    // activities: earlier starts are passed over.
    var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
    // Polls because the start reaches the main looper only after the interceptors finish; any
    // start for another class is consumed and dropped along the way.
    waitFor("${cls.simpleName} started") {
        request = shadowOf(from).nextStartedActivityForResult
        // Matching on the class name means a start left over from an earlier step does not end the
        // wait.
        request != null && request!!.intent.component?.className == cls.name
    }
    // The request is returned too, so the caller can later pass its intent to receiveResult.
    return Robolectric.buildActivity(cls, request!!.intent).setup().get() to request!!
}

internal fun Activity.click(id: Int) {
    // Fails if the view has no click listener, then runs what the click posted.
    assertTrue(findViewById<View>(id).performClick())
    shadowOf(Looper.getMainLooper()).idle()
}

internal fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

/** Clicks [id] in the row at [position] of [list]. */
internal fun RecyclerView.clickRow(position: Int, id: Int? = null) {
    // Robolectric does not lay views out by itself, so the list is measured and laid out at 1080
    // by 1920 to create its view holders; a position with no holder makes the !! below throw.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    // With no id the whole row is clicked; otherwise the child view with that id is clicked.
    assertTrue((if (id == null) row else row.findViewById(id)).performClick())
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class ServerScreensTest {
    /**
     * Started in the field initializer, so each test instance has its own server.
     */
    private val chat = ChatServer().start()

    @After
    fun stop() = chat.shutdown()

    /**
     * Choose servers (/main/choose_server) -> add a chat server (/main/add_server): a bad address is refused,
     * a good one stored; the list shows it, and choosing it makes it the chat URL the connection follows.
     * Then it is edited and deleted from its row.
     */
    @Test
    fun addChooseEditAndDeleteAServer() {
        logIn()
        // The DAO is read directly to check what the screens stored.
        val dao = GlobalContext.get().get<AppDatabase>().groupDao()
        val choose = open("/main/choose_server", ChooseServerActivity::class.java)
        // The chat servers are listed by the fragment in fl_chat; the test reads its adapter data.
        val chatList = choose.supportFragmentManager.findFragmentById(R.id.fl_chat) as ServerListFragment

        choose.click(R.id.layout_right)
        // Declared with var because the edit step below reuses both names for the next
        // EditServerActivity and its request.
        var (add, request) = started(choose, EditServerActivity::class.java)
        add.type(R.id.et_name, "local")
        add.type(R.id.et_address, "not a server")
        add.click(R.id.tv_submit)
        // An address that is not a server URL is refused by toast, and the screen stays open.
        assertEquals(add.getString(R.string.chat_tip_wrong_server_format), ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
        add.type(R.id.et_address, chat.url())
        add.click(R.id.tv_submit)
        waitFor("the server stored") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The rows from getRecentType1 must be exactly this one name and address pair.
        assertEquals(listOf("local" to chat.url()), runBlocking { dao.getRecentType1() }.map { it.name to it.address })

        // Hands the result back to the choose screen as the system would, so its list is read
        // again.
        shadowOf(choose).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitFor("the list read again") { chatList.mAdapter.data.any { it.address == chat.url() } }
        val row = chatList.mAdapter.data.indexOfFirst { it.address == chat.url() }
        // Clicking the row's cb_select view chooses that server.
        chatList.binding.rvServer.clickRow(row, R.id.cb_select)
        // Choosing sets the chat URL in both DomainConfig and SystemAccounts.
        assertEquals(chat.url(), DomainConfig.chatUrl)
        assertEquals(chat.url(), SystemAccounts.chatUrl)
        val connections = GlobalContext.get().get<ConnectionManager>()
        // The wait ends only when ConnectionManager reports a connected connection for the chosen
        // URL.
        waitFor("connected to the chosen server") { connections.getConnection(chat.url())?.isConnected() == true }

        // Edit from the row's button: the same row changes.
        chatList.binding.rvServer.clickRow(row, R.id.iv_operation)
        // Reassigns add and request, so the later receiveResult answers this edit's request.
        started(choose, EditServerActivity::class.java).let { add = it.first; request = it.second }
        // The title shows the screen opened in edit mode for the existing row.
        assertEquals(add.getString(R.string.chat_login_edit_chat_server), add.findViewById<android.widget.TextView>(R.id.tv_middle).text)
        add.type(R.id.et_name, "renamed")
        add.click(R.id.tv_submit)
        waitFor("the server changed") { add.isFinishing }
        // The same row is renamed; no second row is added.
        assertEquals(listOf("renamed" to chat.url()), runBlocking { dao.getRecentType1() }.map { it.name to it.address })

        // Delete, confirmed in the dialog.
        shadowOf(choose).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitFor("the list read again") { chatList.mAdapter.data.any { it.name == "renamed" } }
        chatList.binding.rvServer.clickRow(chatList.mAdapter.data.indexOfFirst { it.name == "renamed" }, R.id.iv_operation)
        add = started(choose, EditServerActivity::class.java).first
        // layout_right on the edit screen asks to delete, and the dialog's tv_right confirms.
        add.click(R.id.layout_right)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick())
        waitFor("the server deleted") { add.isFinishing }
        // No stored rows remain after the delete.
        assertTrue(runBlocking { dao.getRecentType1() }.isEmpty())
    }

    /**
     * Server management (/main/server_manage) -> add a server group (/main/add_server_group): written to the
     * chain node and read back from it; edited; the first (default) one can't be deleted, another can; then
     * one is chosen (/main/choose_server_group).
     */
    @Test
    fun addEditDeleteAndChooseAServerGroup() {
        // The chain node holds the server groups; the finally block shuts it down even when an
        // assertion fails.
        val chain = ChainNode().start()
        try {
            // Points the contract URL at the local node, so groups are written to it and read back
            // from it.
            DomainConfig.updateContractUrl(chain.url())
            val settings = logIn()
            val manage = open("/main/server_manage", ServerManagementActivity::class.java)
            val list = manage.supportFragmentManager.findFragmentById(R.id.fcv_container) as ChatServerListFragment
            // The groups as name and address pairs, read from the list's adapter.
            fun groups() = list.mAdapter.data.map { it.name to it.address }

            // One pass through EditServerGroupActivity. open starts the screen, and bad first
            // submits an invalid server to check the refusal. A non-null address replaces the
            // server field, and fromHistory picks the first history entry. The result is then
            // handed back to the management screen.
            fun edit(open: () -> Unit, name: String, address: String?, bad: Boolean = false, fromHistory: Boolean = false) {
                open()
                val (edit, request) = started(manage, EditServerGroupActivity::class.java)
                edit.type(R.id.et_name, name)
                if (bad) {
                    edit.type(R.id.et_server, "chat server")
                    edit.click(R.id.tv_confirm)
                    assertEquals(edit.getString(R.string.chat_tip_wrong_server_format), ShadowToast.getTextOfLatestToast())
                    assertFalse(edit.isFinishing)
                }
                if (address != null) edit.type(R.id.et_server, address)
                if (fromHistory) {
                    // The history drop-down lists the servers entered before; picking one fills the address.
                    edit.click(R.id.iv_server_history)
                    // The history shows in a popup window whose content is a ListView; its adapter
                    // fills asynchronously, hence the wait.
                    val history = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
                    waitFor("the server history") { history.adapter.count > 0 }
                    // performItemClick needs a row view, so one is made from the adapter for
                    // position 0.
                    history.performItemClick(history.adapter.getView(0, null, history), 0, 0)
                    // The first history entry is expected to be the chat server typed for the
                    // first group.
                    assertEquals(chat.url(), edit.findViewById<EditText>(R.id.et_server).text.toString())
                }
                edit.click(R.id.tv_confirm)
                waitFor("the group sent") { edit.isFinishing }
                shadowOf(manage).receiveResult(request.intent, Activity.RESULT_OK, null)
            }

            // Adds "home" from the toolbar, first checking that a malformed server is refused.
            edit({ manage.click(R.id.layout_right) }, "home", chat.url(), bad = true)
            waitFor("the group read back") { groups() == listOf("home" to chat.url()) }
            // The new group also appears in the account's current server list.
            assertEquals(listOf("home" to chat.url()), settings.current.value!!.servers.map { it.name to it.address })
            assertTrue(runBlocking { GlobalContext.get().get<AppDatabase>().groupDao().getRecentType1() }.any { it.address == chat.url() })

            // Clicking the row itself, not a child view, opens it for editing; with a null address
            // the server field is left as loaded.
            edit({ list.binding.rvServerGroup.clickRow(0) }, "office", null)
            waitFor("the edit read back") { groups() == listOf("office" to chat.url()) }

            // A second group takes its server from the history drop-down.
            edit({ manage.click(R.id.layout_right) }, "spare", null, fromHistory = true)
            waitFor("the second group") { groups().size == 2 }
            // Row 0 is the first, default group: asking to delete it is refused by toast.
            list.binding.rvServerGroup.clickRow(0)
            val edit = started(manage, EditServerGroupActivity::class.java).first
            edit.click(R.id.layout_right)
            assertEquals(edit.getString(R.string.chat_tip_cant_del_default_server), ShadowToast.getTextOfLatestToast())
            // Row 1 is deleted once the dialog confirms.
            list.binding.rvServerGroup.clickRow(1)
            val (delete, request) = started(manage, EditServerGroupActivity::class.java)
            delete.click(R.id.layout_right)
            assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick())
            waitFor("the group deleted") { delete.isFinishing }
            shadowOf(manage).receiveResult(request.intent, Activity.RESULT_OK, null)
            // Only the edited first group remains.
            waitFor("the deletion read back") { groups() == listOf("office" to chat.url()) }

            val choose = open("/main/choose_server_group", ChooseServerGroupActivity::class.java)
            val chooseList = choose.supportFragmentManager.findFragmentById(R.id.fcv_container) as ChatServerListFragment
            waitFor("the groups to choose from") { chooseList.mAdapter.data.isNotEmpty() }
            // Choosing a row finishes the screen at once and returns the group in the serverInfo
            // extra.
            chooseList.binding.rvServerGroup.clickRow(0)
            assertTrue(choose.isFinishing)
            val chosen = shadowOf(choose).resultIntent.getSerializableExtra("serverInfo") as ServerGroupInfo
            assertEquals("office" to chat.url(), chosen.name to chosen.address)
        } finally {
            chain.shutdown()
        }
    }

    /** From the main screen: the account tab's server entry (first in its menu) opens server management. */
    @Test
    fun theAccountTabOpensServerManagement() {
        logIn()
        // openAccountTab's second element is the account tab's view.
        val (_, tab) = openAccountTab()
        tab.findViewById<RecyclerView>(R.id.rv_menu).clickRow(0)
        // awaitStarted gives the next started intent, whose target must be
        // ServerManagementActivity.
        assertEquals(ServerManagementActivity::class.java.name, awaitStarted().component?.className)
    }

    /** The chosen chat server's list (/app/server/list): offered beside the servers the user entered. */
    @Test
    fun theChatServersListIsOffered() {
        logIn()
        // Sets the chat URL to the local server, so its list is fetched from there.
        DomainConfig.updateChatUrl(chat.url())
        // Gives the server one extra entry to offer, which must show only in the contract list.
        chat.offerServer(2, "chain", "http://127.0.0.1:1")
        val choose = open("/main/choose_server", ChooseServerActivity::class.java)
        fun listed(id: Int) = (choose.supportFragmentManager.findFragmentById(id) as ServerListFragment).mAdapter.data.map { it.address }
        // The chat list must hold only the local server, and the contract list only the offered
        // address.
        waitFor("the fetched lists") { listed(R.id.fl_chat) == listOf(chat.url()) && listed(R.id.fl_contract) == listOf("http://127.0.0.1:1") }
    }
}
