/*
 * Holds two Robolectric test classes for ChatActivity. ChatTest opens the chat from the main
 * screen's session list and checks that only the newest page of seeded history shows. It then
 * sends a text over the live connection to a ChatServer and checks that the server stored it. Next
 * it feeds an incoming message through ProtocolProcessor and checks that it joins the list, and
 * separately it copies a message from the long-press popup. HistoryPagingTest drags at the top of
 * the list and checks that the older page loads exactly once.
 */
package com.bravarex.chat.conversation

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConnectionManager
import app.chat.data.ChatMessage
import app.message2.DomainConfig
import app.processor.ProtocolProcessor
import chatserver.ChatServer
import com.bravarex.chat.R
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.app.logIn
import com.bravarex.chat.app.logOut
import com.bravarex.chat.security.waitFor
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import dtalk.proto.Api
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
import prefs.DatabaseProvider

/** The conversation screen, opened from the session list, between two accounts through the stand-in chat server. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Started for each test instance and shut down in stop().
     */
    private val server = ChatServer().start()
    private val node = chain33.ChainNode().start()
    private val bobWords = "legal winner thank year wave sausage worth useful legal winner thank yellow"

    @After
    fun stop() {
        server.shutdown()
        node.shutdown()
    }

    /**
     * Idles the main looper before each read, so the value sees the latest callbacks, and returns
     * the first non-null value. Callers wrap predicates in takeIf to turn them into values. It
     * throws AssertionError after 20 seconds.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * The text content of each row, in the adapter's order.
     */
    private fun ChatActivity.texts() = mAdapter.data.map { it.msg.content }

    @Test
    fun showsHistorySendsAndReceivesTexts() {
        DomainConfig.updateChatUrl(server.url())
        DomainConfig.updateContractUrl(node.url())
        val koin = GlobalContext.get()
        // The second account logs in only to get its address and then logs out. The last log-in
        // makes the other account current, and the seeded history is addressed to it.
        val bob = logIn(bobWords).address!!
        logOut()
        val alice = logIn().address!!
        // Bob's 21 older messages: the chat shows the newest page of them (ChatConfig.BLOCK_SIZE, 20).
        runBlocking {
            // Inserts 21 rows with logIds 1 to 21 and times 1001 to 1021, each sent to the current
            // account.
            for (i in 1L..21L) DatabaseProvider.getDatabase().messageDao().insert(
                ChatMessage(i, "m$i", 0, bob, alice, 1000 + i, 2, 1, MessageContent().apply { content = "old $i" }, null, null), 1, false)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Uses ?., so it dismisses a dialog only if one is showing.
        ShadowDialog.getLatestDialog()?.dismiss()
        // Waits until the session list has exactly one row, the conversation with the seeded
        // sender, clicks it and builds the chat from the intent that click started.
        waitFor { main.findViewById<RecyclerView>(R.id.rv_session)?.takeIf { it.childCount == 1 } }.getChildAt(0).performClick()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, waitFor { shadowOf(main).nextStartedActivity }).setup().get()
        // With 21 messages and a 20-message page, "old 1" is left out and "old 2" to "old 21"
        // show, oldest first.
        assertEquals((2..21).map { "old $it" }, waitFor { chat.texts().takeIf { it.isNotEmpty() } })

        // Sent: shown at once, then stored by the chat server for Bob (MessagePipelineTest follows it to Bob).
        val manager = koin.get<ConnectionManager>()
        // Waits until the connection to this server is connected, so the send reaches the server
        // instead of finding no live connection.
        waitFor { manager.getConnection(server.url())?.takeIf { it.isConnected() } }
        chat.binding.chatInputView.binding.etInput.setText("hello bob")
        chat.binding.chatInputView.binding.tvSend.performClick()
        waitFor { chat.texts().takeIf { it.last() == "hello bob" } }
        val stored = waitFor { server.messages().firstOrNull() }
        // The server's first stored message must go from the current account to the other one.
        assertEquals(alice to bob, stored.from to stored.target)

        // Received from Bob while the chat is open: it joins the list.
        val text = Biz.Message.newBuilder().setChannelType(0).setLogId(500).setMsgId("m500").setFrom(bob).setTarget(alice)
            .setMsgType(Biz.MessageType.Text).setDatetime(System.currentTimeMillis())
            .setMsg(Msg.Text.newBuilder().setContent("hi alice").build().toByteString()).build()
        runBlocking {
            // The text is wrapped in an Api.Proto whose eventType is the message event's number
            // and whose body is the message's bytes. It is processed as if it had arrived on a
            // connection named "conn".
            koin.get<ProtocolProcessor>().process("conn", Api.Proto.newBuilder().setEventType(Biz.EventType.message.number).setBody(text.toByteString()).build())
        }
        waitFor { chat.texts().takeIf { it.last() == "hi alice" } }
    }

    @Test
    fun copiesAMessageFromItsMenu() {
        val me = logIn().address!!
        runBlocking {
            DatabaseProvider.getDatabase().messageDao().insert(
                ChatMessage(1, "m1", 0, "1Friend", me, 1000, 2, 1, MessageContent().apply { content = "copy me" }, null, null), 1, false)
        }
        // Opens the chat directly with a one-to-one channelType of 0, with no session list or
        // server involved.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("address", "1Friend").putExtra("channelType", 0)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        // Waits for the first message row to be laid out before long-pressing it.
        val row = waitFor { chat.binding.rvMessage.getChildAt(0) }
        row.performLongClick()
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as android.widget.LinearLayout
        (0 until options.childCount).map { options.getChildAt(it) as android.widget.TextView }
            .first { it.text == chat.getString(R.string.chat_popup_option_copy) }.performClick()
        val clipboard = chat.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("copy me", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}

/** History paging: a drag at the top of the list shows the page before the oldest message, once. */
@RunWith(RobolectricTestRunner::class)
class HistoryPagingTest {
    @Test
    fun showsEachOlderPageOnceWhenDraggedToTheTop() {
        val me = logIn().address!!
        runBlocking {
            // 27 rows, so the first page shows 8 to 27 and one drag should add the 7 older ones.
            for (i in 1L..27L) DatabaseProvider.getDatabase().messageDao().insert(
                ChatMessage(i, "p$i", 0, "1PagedPeer", me, 2000 + i, 2, 1, MessageContent().apply { content = "page $i" }, null, null), 1, false)
        }
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("address", "1PagedPeer").putExtra("channelType", 0)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        waitFor("the newest page") { chat.texts().size == 20 }
        val list = chat.binding.rvMessage
        // Scrolls to the top first, because the drag must start there to ask for older messages.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // A drag down at the top: the list goes dragging, then idle.
        fun touch(action: Int, y: Float) = list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 50f, y, 0))
        // A downward drag at x 50 from y 50 to y 250.
        touch(android.view.MotionEvent.ACTION_DOWN, 50f)
        touch(android.view.MotionEvent.ACTION_MOVE, 250f)
        touch(android.view.MotionEvent.ACTION_UP, 250f)
        waitFor("the older page") { chat.texts().size >= 27 }
        // Time for a second answer to land, were one asked.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(40) }
        // Each of the 27 messages must appear exactly once, in order; a second load would add
        // duplicates.
        assertEquals((1..27).map { "page $it" }, chat.texts())
    }
}
