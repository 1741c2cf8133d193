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
    private val server = ChatServer().start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun focusesAMessageAndListsWhoFocusedIt() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        DomainConfig.updateChatUrl(server.url())
        val friend = logIn("legal winner thank year wave sausage worth useful legal winner thank yellow").address!!
        val me = logIn().address!!
        val groups = GlobalContext.get().get<GroupViewModel>()
        groups.createGroup(server.url(), "Team", listOf(friend))
        waitFor("the group") { groups.groupInfo.value != null }
        val gid = groups.groupInfo.value!!.id.toString()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("address", gid).putExtra("channelType", 1)).setup().get()
        val manager = GlobalContext.get().get<ConnectionManager>()
        waitFor("connected") { manager.getConnection(server.url())?.isConnected() == true }
        chat.binding.chatInputView.binding.etInput.setText("meeting at ten")
        chat.binding.chatInputView.binding.tvSend.performClick()
        waitFor("the sent message") { chat.mAdapter.data.any { it.msg.content == "meeting at ten" && it.logId != 0L } }
        val row = chat.mAdapter.data.indexOfFirst { it.msg.content == "meeting at ten" }
        chat.chooseFromMenu(row, R.string.chat_popup_option_focus)
        val mark = { chat.binding.rvMessage.getChildAt(row).findViewById<View>(R.id.tv_focus) }
        waitFor("the focus mark") { mark().visibility == View.VISIBLE }
        mark().performClick()
        waitFor("the focus list") { chat.supportFragmentManager.findFragmentByTag("focus")?.view != null }
        val dialog = chat.supportFragmentManager.findFragmentByTag("focus") as MessageFocusDialogFragment
        val list = { dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor("who focused it") { list().findViewById<TextView>(R.id.tv_name) != null }
        val name = runBlocking { GlobalContext.get().get<ContactManager>().getGroupUserInfo(gid, me).getDisplayName() }
        assertEquals(name, list().findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(1, list().childCount)
    }
}
