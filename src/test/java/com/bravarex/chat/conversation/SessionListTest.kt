/*
 * Drives the main screen's session list under Robolectric. Each test logs in with its own mnemonic
 * and writes friends, groups and messages straight into that account's database through the DAOs.
 * It then builds MainActivity and reads the rows of the rv_session RecyclerView as name,
 * last-message and unread texts. Loading and updates arrive asynchronously, so the local waitFor
 * pumps the main looper and polls until the list or the database reaches the expected state.
 * Long-press menus are worked through the application's latest PopupWindow, and the session tab's
 * badge is checked against the unread total.
 */
package com.bravarex.chat.conversation

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.data.ChatMessage
import com.bravarex.chat.R
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.app.TEST_MNEMONIC
import com.bravarex.chat.app.logIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import message.MessageContent
import app.chat.target.GroupMemberInfo
import com.bravarex.chat.core.data.bean.Server
import model.ContactError
import model.Group
import model.GroupUserEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.DatabaseProvider

@RunWith(RobolectricTestRunner::class)
class SessionListTest {
    /**
     * Has a friend entry with a name below, so its row is expected to show that name.
     */
    private val alice = "1AliceAddress"
    /**
     * Has no friend entry, so its row is expected to show this raw address as its name.
     */
    private val bob = "1BobAddress"

    /** Logs in (each test its own account, so its own database), stores messages from Alice (older, 2) and Bob (newer, 1) as the receive pipeline stores them, opens the main screen. */
    private fun start(words: String): Pair<MainActivity, RecyclerView> = runBlocking {
        // Every stored message targets this address, so all three are incoming to the logged-in
        // account; the test expects them unread.
        val me = logIn(words).address!!
        val db = DatabaseProvider.getDatabase()
        db.friendUserDao().insertFriends(listOf(ContactError(alice, "Alice", "", "", 0, emptyList(), emptyList(), emptyMap())))
        fun text(logId: Long, from: String, datetime: Long, text: String) =
            ChatMessage(logId, "m$logId", 0, from, me, datetime, 2, 1, MessageContent().apply { content = text }, null, null)
        // The datetimes 1000, 2000 and 3000 set the order. bob's single message is newest, so his
        // session is expected in row 0. The alice session, whose last message is the 2000 one, is
        // expected in row 1.
        db.messageDao().insert(text(1, alice, 1000, "hello"), 1, false)
        db.messageDao().insert(text(2, alice, 2000, "are you there"), 1, false)
        db.messageDao().insert(text(3, bob, 3000, "hi from bob"), 1, false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Any dialog shown on start is dismissed so it does not cover the list; the ?. does
        // nothing when none appeared.
        ShadowDialog.getLatestDialog()?.dismiss()
        // Rows are read through getChildAt, so this waits until both sessions are bound as child
        // views, not merely loaded.
        val list = waitFor { main.findViewById<RecyclerView>(R.id.rv_session)?.takeIf { it.childCount == 2 } }
        main to list
    }

    /**
     * Polls value on the test thread for up to 20 seconds. Each round first runs pending
     * main-looper work, so UI updates posted meanwhile can land. It returns the first non-null
     * result and otherwise sleeps 20 ms.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        // Reached only when every poll returned null until the deadline.
        throw AssertionError("timed out")
    }

    /**
     * Reads a bound row as its name, message and unread texts, in that order; an empty unread text
     * means no mark.
     */
    private fun RecyclerView.row(i: Int) = getChildAt(i).let { row ->
        listOf(R.id.tv_name, R.id.tv_message, R.id.tv_unread).map { row.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun showsSessionsWithLastMessageAndUnreadAndOpensOneWhichReadsIt() {
        val (main, list) = start(TEST_MNEMONIC)
        // Newest first, with unread counts of 1 for bob and 2 for alice, one per stored message.
        assertEquals(listOf("1BobAddress", "hi from bob", "1"), list.row(0))
        assertEquals(listOf("Alice", "are you there", "2"), list.row(1))
        // The session tab's badge is the unread total.
        assertEquals(3, main.findViewById<BottomNavigationView>(com.bravarex.chatpro.R.id.bottom_navigation)
            .getBadge(com.bravarex.chatpro.R.id.tab_session)?.number)

        // Clicking the alice row should start ChatActivity. The intent is only recorded by the
        // shadow, not run, so its extras can be checked first.
        list.getChildAt(1).performClick()
        // Robolectric's nextStartedActivity removes the intent it returns, so it is polled once
        // and kept.
        val chat = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals(alice, chat.getStringExtra("address"))
        assertEquals("Alice", chat.getStringExtra("name"))
        assertEquals(0, chat.getIntExtra("channelType", -1))
        // The chat screen takes its extras through its ARouter syringe.
        val screen = Robolectric.buildActivity(ChatActivity::class.java, chat).setup().get()
        // The built screen is expected to expose the same address and name that the intent
        // carried.
        assertEquals(alice, screen.address)
        assertEquals("Alice", screen.name)
        // Opened, Alice's session is read: her unread mark goes, the badge keeps Bob's.
        waitFor { list.row(1).takeIf { it == listOf("Alice", "are you there", "") } }
        // The badge is expected to fall from 3 to 1: the alice session's 2 unread are cleared and
        // bob's 1 remains.
        assertEquals(1, main.findViewById<BottomNavigationView>(com.bravarex.chatpro.R.id.bottom_navigation)
            .getBadge(com.bravarex.chatpro.R.id.tab_session)?.number)
    }

    /**
     * Long-presses row and clicks the popup entry whose text is string resource option; first
     * throws if the menu has no such entry.
     */
    private fun menu(list: RecyclerView, row: Int, option: Int) {
        list.getChildAt(row).performLongClick()
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as LinearLayout
        (0 until options.childCount).map { options.getChildAt(it) as TextView }
            .first { it.text == list.context.getString(option) }.performClick()
    }

    @Test
    fun pinsMutesAndDeletesASession() {
        // A different mnemonic from the other tests gives a separate account and database, so
        // their stored state does not leak in.
        val (_, list) = start("legal winner thank year wave sausage worth useful legal winner thank yellow")
        val friends = DatabaseProvider.getDatabase().friendUserDao()
        // Pinning Alice (flag 4) puts her older session first.
        menu(list, 1, R.string.chat_top_operate)
        waitFor { list.row(0)[0].takeIf { it == "Alice" } }
        // The flag is read back from the friend table; pinning alone is expected to give 4.
        assertEquals(4, runBlocking { friends.getUserDetail(alice)!!.flag })
        menu(list, 0, R.string.chat_disturb_operate)
        // Muting the pinned session adds 8, so the flag is expected to become 12 (4 + 8).
        waitFor { runBlocking { friends.getUserDetail(alice)!!.flag }.takeIf { it == 12 } }
        // While pinned, alice is still row 0, so the unpin entry is taken from that row.
        menu(list, 0, R.string.chat_top_cancel)
        waitFor { list.row(0)[0].takeIf { it == bob } }
        // Unpinning removes only the pin: 12 - 4 leaves the mute's 8. The alice session drops back
        // below the newer bob one.
        assertEquals(8, runBlocking { friends.getUserDetail(alice)!!.flag })

        // Deleting asks first; confirmed, the session leaves the list.
        menu(list, 0, R.string.chat_popup_option_delete)
        // The latest dialog is the delete confirmation; its tv_right view confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick()
        waitFor { list.takeIf { it.childCount == 1 } }
        // The deleted row 0 was bob's, so only alice remains.
        assertEquals("Alice", list.row(0)[0])
    }

    @Test
    fun groupSessionShowsItsSenderAndWhenMutedItsUnread() {
        // Builds its own fixture instead of start, with one group session rather than two private
        // ones.
        val (_, list) = runBlocking {
            val me = logIn("letter advice cage absurd amount doctor acoustic avoid letter advice cage above").address!!
            val db = DatabaseProvider.getDatabase()
            // The logged-in account's member record, passed in two places of the Group below.
            val owner = GroupMemberInfo(me, 2, "", 0)
            db.groupDao().insertGroup(Group(100, "", "Team", "Team", null, 0, Server("1", "s", "http://127.0.0.1"), 0, "",
                owner, owner, null, 2, 0, 0, 500, 0, 0, 0, 0))
            // Carol has no nickname in the group: her own name shows.
            db.groupUserDao().insert(GroupUserEntity(100, "1CarolAddress", 0, 0, "", 0))
            // Gives the sender a friend name, which the group row is expected to put before the
            // text.
            db.friendUserDao().insertFriends(listOf(ContactError("1CarolAddress", "Carol", "", "", 0, emptyList(), emptyList(), emptyMap())))
            // channelType 1 and target "100" make this a message in group 100, sent from the
            // 1CarolAddress account.
            db.messageDao().insert(ChatMessage(1, "g1", 1, "1CarolAddress", "100", 1000, 2, 1,
                MessageContent().apply { content = "hi all" }, null, null), 1, false)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            ShadowDialog.getLatestDialog()?.dismiss()
            main to waitFor { main.findViewById<RecyclerView>(R.id.rv_session)?.takeIf { it.childCount == 1 } }
        }
        // Unmuted, the row shows the sender's friend name, a colon and the text, with a separate
        // unread count of 1.
        waitFor { list.row(0).takeIf { it == listOf("Team", "Carol:hi all", "1") } }
        menu(list, 0, R.string.chat_disturb_operate)
        // Once the group is muted, the unread count is expected inside the message text as a
        // bracketed prefix.
        waitFor { list.row(0)[1].takeIf { it == "[1条] Carol:hi all" } }
        // The mute is stored on the group's own row, with the same flag value 8 as a muted friend.
        assertEquals(8, runBlocking { DatabaseProvider.getDatabase().groupDao().getGroup(100)!!.flag })
    }
}
