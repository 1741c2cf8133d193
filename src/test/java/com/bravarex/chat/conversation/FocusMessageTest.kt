/*
 * Holds FocusMessageTest, MentionTest and their shared openGroupChat helper. openGroupChat logs in
 * the friend and then the current account, creates a two-member group "Team" on the given
 * ChatServer, opens its ChatActivity with channelType 1 and waits for the server connection. The
 * focus test sends a text, waits for its logId, then focuses it from its menu and opens the list
 * of who focused it. The mention test types "@", picks the friend and checks the text and mention
 * list the server receives.
 */
package com.bravarex.chat.conversation

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConnectionManager
import app.message2.DomainConfig
import chatserver.ChatServer
import com.bravarex.chat.R
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.app.logIn
import com.bravarex.chat.group.GroupViewModel
import com.bravarex.chat.security.waitFor
import contact.ContactManager
import kotlinx.coroutines.runBlocking
import dtalk.biz.Biz
import app.chat.data.GroupMemberView
import com.chad.library.adapter.base.BaseQuickAdapter
import dtalk.biz.msg.Msg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A group message focused from its menu: the server's signal marks it, and the mark lists who focused it. */
@RunWith(RobolectricTestRunner::class)
class FocusMessageTest {
    /**
     * Started for each test instance and shut down in stop().
     */
    private val server = ChatServer().start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun focusesAMessageAndListsWhoFocusedIt() {
        val (chat, gid, me) = server.openGroupChat()
        chat.binding.chatInputView.binding.etInput.setText("meeting at ten")
        chat.binding.chatInputView.binding.tvSend.performClick()
        // Waits until the sent row has a nonzero logId, not only until it is shown, before
        // focusing it.
        waitFor("the sent message") { chat.mAdapter.data.any { it.msg.content == "meeting at ten" && it.logId != 0L } }
        val row = chat.mAdapter.data.indexOfFirst { it.msg.content == "meeting at ten" }
        chat.chooseFromMenu(row, R.string.chat_popup_option_focus)
        // Uses the adapter index as the child index, which holds while every row is laid out. The
        // lambda looks the row up again on each call because rows can be rebound.
        val mark = { chat.binding.rvMessage.getChildAt(row).findViewById<View>(R.id.tv_focus) }
        waitFor("the focus mark") { mark().visibility == View.VISIBLE }
        mark().performClick()
        // The dialog's view is created asynchronously, so the wait checks the view and not just
        // the tagged fragment.
        waitFor("the focus list") { chat.supportFragmentManager.findFragmentByTag("focus")?.view != null }
        val dialog = chat.supportFragmentManager.findFragmentByTag("focus") as MessageFocusDialogFragment
        val list = { dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor("who focused it") { list().findViewById<TextView>(R.id.tv_name) != null }
        // The name expected is the current account's display name in this group, taken from
        // ContactManager. Exactly one row must show it, because only the current account focused
        // the message.
        val name = runBlocking { GlobalContext.get().get<ContactManager>().getGroupUserInfo(gid, me).getDisplayName() }
        assertEquals(name, list().findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(1, list().childCount)
    }
}

internal const val FRIEND_WORDS = "legal winner thank year wave sausage worth useful legal winner thank yellow"

/** A group chat: its screen, the group's id, the account's and the friend's addresses. */
internal data class GroupChat(val chat: ChatActivity, val gid: String, val me: String, val friend: String)

/** The chat of a group ("Team") of the account and a friend (FRIEND_WORDS's) on the stand-in server, connected; as [GroupChat]. */
internal fun ChatServer.openGroupChat(): GroupChat {
    /**
     * url() is this receiver server's URL. The friend logs in first only to get an address, and
     * the last log-in makes the other account current, the one that creates the group.
     */
    Robolectric.buildActivity(SplashActivity::class.java).setup()
    DomainConfig.updateChatUrl(url())
    val friend = logIn(FRIEND_WORDS).address!!
    val me = logIn().address!!
    val groups = GlobalContext.get().get<GroupViewModel>()
    groups.createGroup(url(), "Team", listOf(friend))
    waitFor("the group") { groups.groupInfo.value != null }
    /**
     * The group id is turned into a string here; the chat intent and GroupChat both use that
     * string form.
     */
    val gid = groups.groupInfo.value!!.id.toString()
    val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
        .putExtra("address", gid).putExtra("channelType", 1)).setup().get()
    val manager = GlobalContext.get().get<ConnectionManager>()
    /**
     * Returns only once the connection to this server is connected, so callers can send at once.
     */
    waitFor("connected") { manager.getConnection(url())?.isConnected() == true }
    return GroupChat(chat, gid, me, friend)
}

/** In a group chat, "@" opens the mention picker; the member picked is written and mentioned in the text sent. */
@RunWith(RobolectricTestRunner::class)
class MentionTest {
    /**
     * Started for each test instance and shut down in stop().
     */
    private val server = ChatServer().start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun mentionsAMemberPicked() {
        val (chat, _, _, friend) = server.openGroupChat()
        val input = chat.binding.chatInputView.binding.etInput
        // Appending "@" is what opens the picker tagged "at". The wait asks for two children, one
        // for each member of the group.
        input.text.append("@")
        waitFor("the picker") { chat.supportFragmentManager.findFragmentByTag("at")?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 2 }
        val picker = chat.supportFragmentManager.findFragmentByTag("at") as AtSelectorDialogFragment
        assertEquals("\u6240\u6709\u4eba\uff082\uff09", picker.binding.tvAtAll.text.toString())
        val list = picker.binding.recyclerView
        // The friend's row, and its name in the group.
        val members = (list.adapter as BaseQuickAdapter<*, *>).data.map { it as GroupMemberView }
        val row = list.getChildAt(members.indexOfFirst { it.userId == friend }) as TextView
        val name = row.text.toString()
        assertEquals(members.first { it.userId == friend }.getDisplayName(), name)
        row.performClick()
        // Picking writes "@", the member's name and a trailing space into the input.
        assertEquals("@$name ", input.text.toString())
        input.text.append("see you")
        chat.binding.chatInputView.binding.tvSend.performClick()
        waitFor("the server's copy") { server.messages().isNotEmpty() }
        val sent = Msg.Text.parseFrom(Biz.Message.parseFrom(server.messages().single().message).msg)
        // The server's copy must carry the full text and list the friend's address as its only
        // mention.
        assertEquals("@$name see you" to listOf(friend), sent.content to sent.mentionsList)
    }
}
