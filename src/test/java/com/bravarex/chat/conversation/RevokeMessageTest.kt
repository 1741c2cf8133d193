package com.bravarex.chat.conversation

import android.content.Intent
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import app.binding.ConnectionManager
import app.chat.data.ChatMessage
import app.message2.DomainConfig
import chatserver.ChatServer
import com.bravarex.chat.R
import com.bravarex.chat.app.logIn
import com.bravarex.chat.security.waitFor
import kotlinx.coroutines.runBlocking
import message.MessageContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.DatabaseProvider

/** A message's long-press menu on the chat screen: revoke, through ChatApi and the chat server's Revoke signal. */
@RunWith(RobolectricTestRunner::class)
class RevokeMessageTest {
    private val server = ChatServer().start()
    private val node = chain33.ChainNode().start()
    private val bob = "1BobAddress"

    @After
    fun stop() {
        server.shutdown()
        node.shutdown()
    }

    @Test
    fun revokesASentMessageButNotAnothersMessage() {
        DomainConfig.updateChatUrl(server.url())
        DomainConfig.updateContractUrl(node.url())
        val chat = openChatWith(bob, "bob's", 7)
        waitFor("the history") { chat.texts() == listOf("bob's") }
        // Bob's message: the chat server refuses, the screen says so and keeps it.
        chat.chooseFromMenu(0, R.string.chat_popup_option_revoke)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "only its sender may revoke a message" }
        assertEquals(listOf("bob's"), chat.texts())

        val manager = GlobalContext.get().get<ConnectionManager>()
        waitFor("connected") { manager.getConnection(server.url())?.isConnected() == true }
        chat.binding.chatInputView.binding.etInput.setText("oops")
        chat.binding.chatInputView.binding.tvSend.performClick()
        waitFor("the server's ack") { chat.mAdapter.data.last().logId > 1000 }
        chat.chooseFromMenu(1, R.string.chat_popup_option_revoke)
        // The server drops it (Bob will not get it) and signals the revoke: the row becomes its notice.
        waitFor("the revoke notice") { chat.texts() == listOf("bob's", "你撤回了一条消息") }
        assertEquals(emptyList<ChatServer.Stored>(), server.messages())
    }
}

/** Logs in, stores [text] (server log id [logId]) from [peer], and opens the chat with [peer]. */
internal fun openChatWith(peer: String, text: String, logId: Long): ChatActivity {
    val me = logIn().address!!
    runBlocking {
        DatabaseProvider.getDatabase().messageDao().insert(
            ChatMessage(logId, "m$logId", 0, peer, me, 1000, 2, 1, MessageContent().apply { content = text }, null, null), 1, false)
    }
    val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("address", peer).putExtra("channelType", 0)
    return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
}

internal fun ChatActivity.texts() = mAdapter.data.map { it.msg.content }

/** Picks [option] from the bottom list shown last (BottomListDialog). */
internal fun chooseFromBottomList(option: String) {
    val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.list_view)
    val i = (0 until list.adapter.count).first { (list.adapter.getItem(it) as menu.MenuItem).title == option }
    list.performItemClick(list.adapter.getView(i, null, list), i, i.toLong())
}

/** Taps the chat's title bar action and picks [option] (R.string) from its list. */
internal fun ChatActivity.chooseFromTitleBar(option: Int) {
    binding.ctbTitle.findViewById<android.view.View>(R.id.layout_right).performClick()
    chooseFromBottomList(getString(option))
}

/** Long-presses the message in [row] and picks [option] from its menu. */
internal fun ChatActivity.chooseFromMenu(row: Int, option: Int) {
    binding.rvMessage.getChildAt(row).performLongClick()
    val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as LinearLayout
    (0 until options.childCount).map { options.getChildAt(it) as TextView }.first { it.text == getString(option) }.performClick()
}
