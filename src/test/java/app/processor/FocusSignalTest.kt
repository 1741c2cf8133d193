/*
 * Feeds frames straight into Koin's ProtocolProcessor: first a focus signal on bob's message logId
 * 7, then a text with logId 8. It checks that the open chat shows the later text, so the focus
 * event did not stop the chat from handling what comes after.
 */
package app.processor

import app.message2.DomainConfig
import chatserver.ChatServer
import com.bravarex.chat.conversation.openChatWith
import com.bravarex.chat.conversation.texts
import com.bravarex.chat.security.waitFor
import com.google.protobuf.ByteString
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import dtalk.biz.signal.Signaling
import dtalk.proto.Api
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A focus on a message, signalled while its chat is open (GroupSignalProcessor's event, ChatViewModel's reading). */
@RunWith(RobolectricTestRunner::class)
class FocusSignalTest {
    private val server = ChatServer().start()

    @After
    fun stop() = server.shutdown()

    /**
     * Wraps body in an Api.Proto of the given event type and processes it under the connection
     * name "conn", as a frame from the server would be.
     */
    private fun receive(type: Biz.EventType, body: ByteString) = runBlocking {
        GlobalContext.get().get<ProtocolProcessor>().process("conn", Api.Proto.newBuilder().setEventType(type.number).setBody(body).build())
    }

    @Test
    fun aFocusByThePeerReachesTheOpenChatWhichGoesOn() {
        DomainConfig.updateChatUrl(server.url())
        val bob = "1BobAddress"
        // The chat opens on one text from bob; the focus below names logId 7, the number passed
        // here.
        val chat = openChatWith(bob, "bob's", 7)
        waitFor("the history") { chat.texts() == listOf("bob's") }
        // Bob focuses his message: the chat's event channel takes the focus event (before the mend it broke on it).
        val focus = Signaling.SignalFocusMessage.newBuilder().setLogId(7).setUid(bob).setFlag(1).setState(1).build()
        receive(Biz.EventType.signaling, Signaling.Msg.newBuilder().setAction(Signaling.SignalAction.FocusMessage.number)
            .setBody(focus.toByteString()).build().toByteString())
        // Targeted at the logged-in account's address from AppSettings, so it belongs to the open
        // chat with bob.
        val text = Biz.Message.newBuilder().setChannelType(0).setLogId(8).setMsgId("m8").setFrom(bob).setTarget(GlobalContext.get().get<settings.AppSettings>().address)
            .setMsgType(Biz.MessageType.Text).setDatetime(System.currentTimeMillis())
            .setMsg(Msg.Text.newBuilder().setContent("after the focus").build().toByteString()).build()
        receive(Biz.EventType.message, text.toByteString())
        // Passes only if the text sent after the focus also reached the chat.
        waitFor("bob's next text") { chat.texts() == listOf("bob's", "after the focus") }
    }
}
