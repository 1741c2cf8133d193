/*
 * Checks that a merged forward holding a text, a picture and a video opens at its receiver as a
 * list of those three items. The test logs in with the fixed words only to learn the receiver's
 * address. It then opens the sender's chat with that address, feeds the chat two media messages
 * through the ProtocolProcessor, checks them beside the first text and forwards all three merged
 * back to that address. The server's single recorded copy is handed to the receiver's account
 * after a fresh login, and tapping its row must start ForwardListActivity, whose rows are checked
 * in order.
 */
package com.bravarex.chat.conversation

import android.content.Intent
import android.widget.TextView
import app.processor.ProtocolProcessor
import chatserver.ChatServer
import com.bravarex.chat.R
import com.bravarex.chat.app.logIn
import com.bravarex.chat.app.logOut
import com.bravarex.chat.security.waitFor
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import dtalk.proto.Api
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A merged forward (a text, a picture, a video) sent by Alice to Bob, tapped in Bob's chat: its messages listed. */
@RunWith(RobolectricTestRunner::class)
class ForwardListTest {
    /**
     * Each test instance starts its own server, and stop shuts it down after the test.
     */
    private val server = ChatServer().start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun tappedMergedForwardListsItsMessages() {
        val koin = GlobalContext.get()
        val words = "legal winner thank year wave sausage worth useful legal winner thank yellow"
        // Logging in and straight out only yields the address of these words; logging in with them
        // again later reopens the same account as the receiver.
        val bob = logIn(words).address!!
        logOut()
        // openChatWith logs in a second account, the sender, whose friend stored as "Bob" is this
        // address and whose history holds the texts "one" and "two".
        val chat = server.openChatWith(bob, "one", "two")
        // Bob's picture and video (uploaded: web URLs) come in too.
        fun receive(logId: Long, type: Biz.MessageType, body: com.google.protobuf.ByteString) = runBlocking {
            // Wraps a Biz.Message in an Api.Proto of event type message, so it goes in as an
            // incoming event; the msgId is "m" plus the log id, so 7 gives "m7".
            koin.get<ProtocolProcessor>().process("conn", Api.Proto.newBuilder().setEventType(Biz.EventType.message.number).setBody(
                Biz.Message.newBuilder().setLogId(logId).setMsgId("m$logId").setFrom(bob).setTarget(chat.viewModel.address).setMsgType(type)
                    .setDatetime(System.currentTimeMillis()).setMsg(body).build().toByteString()).build())
        }
        // The datetime is the current time, later than the history's 1000 and 1001, so the picture
        // and the video become rows 2 and 3.
        receive(7, Biz.MessageType.Image, Msg.Image.newBuilder().setUrl("http://127.0.0.1:9/p.png").setWidth(40).setHeight(30).build().toByteString())
        // A duration of 65 is what the forward list must later show as "01:05", one minute and
        // five seconds.
        receive(8, Biz.MessageType.Video, Msg.Video.newBuilder().setUrl("http://127.0.0.1:9/v.mp4").setWidth(10).setHeight(10).setDuration(65).build().toByteString())
        // The two history texts plus the two media messages make four rows.
        waitFor("their rows") { chat.binding.rvMessage.childCount == 4 }
        chat.chooseFromMenu(0, R.string.chat_popup_option_multiple_choose)
        // Visible check boxes on row 0 show that the chat has switched into multi-select mode.
        waitFor("the check boxes") { chat.binding.rvMessage.getChildAt(0).findViewById<android.view.View>(R.id.cb_select).visibility == android.view.View.VISIBLE }
        // The picture's and the video's rows (scrolled to: the check boxes make the rows taller).
        for (i in 2..3) {
            chat.binding.rvMessage.scrollToPosition(i)
            // findViewHolderForAdapterPosition returns null until the row is laid out, so the
            // click waits for it.
            waitFor("row $i") { chat.binding.rvMessage.findViewHolderForAdapterPosition(i) != null }
            chat.binding.rvMessage.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        }
        // The chat's own menu row ("one") counts as checked here, so the forward holds "one", the
        // picture and the video, but not "two".
        chat.binding.llBatchForward.performClick()
        pickAndConfirm(started(), "Bob")
        waitFor("the server's copy") { server.messages().isNotEmpty() }
        // single() fails if the server recorded anything besides the forward.
        val sent = Biz.Message.parseFrom(server.messages().single().message)

        // The receiver's account gets the forward only by handing the recorded bytes to its
        // ProtocolProcessor after this login.
        logOut()
        logIn(words)
        runBlocking {
            koin.get<ProtocolProcessor>().process("conn", Api.Proto.newBuilder().setEventType(Biz.EventType.message.number).setBody(sent.toByteString()).build())
        }
        val app = RuntimeEnvironment.getApplication()
        // The chat is opened with the forward's sender, so it is the conversation the forward
        // landed in.
        val received = Robolectric.buildActivity(ChatActivity::class.java,
            Intent(app, ChatActivity::class.java).putExtra("address", sent.from)).setup().get()
        // Both conditions are needed: the forward must be in the adapter's data and a row must be
        // laid out before the last child can be clicked.
        waitFor("the forward") { received.mAdapter.data.any { it.msgType == Biz.MessageType.Forward.number } && received.binding.rvMessage.childCount > 0 }
        // The last child is the newest row, the forward.
        received.binding.rvMessage.getChildAt(received.binding.rvMessage.childCount - 1).performClick()
        var opened: Intent? = null
        waitFor("the forward list") {
            // All recorded starts are drained and only the last is kept; when nothing new is
            // recorded, opened keeps its earlier value and the wait goes on.
            generateSequence { shadowOf(received).nextStartedActivity }.lastOrNull()?.let { opened = it }
            opened?.component?.className == ForwardListActivity::class.java.name
        }
        val list = Robolectric.buildActivity(ForwardListActivity::class.java, opened).setup().get().list
        // Three rows: one for each of the forward's items, in their original order.
        waitFor("the rows") { list.childCount == 3 }
        assertEquals("one", list.getChildAt(0).findViewById<TextView>(R.id.tv_content).text.toString())
        // The picture's and the video's rows: the picture's frame, the video's cover and length.
        assertNotNull(list.getChildAt(1).findViewById<android.widget.ImageView>(R.id.iv_image))
        assertNotNull(list.getChildAt(2).findViewById<android.widget.ImageView>(R.id.iv_cover))
        // The video's 65 seconds are shown as minutes and seconds.
        assertEquals("01:05", list.getChildAt(2).findViewById<TextView>(R.id.tv_duration).text.toString())
    }
}
