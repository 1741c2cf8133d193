package app.processor

import app.chat.data.ChatMessage
import app.message2.DomainConfig
import chain33.ChainNode
import com.bravarex.chat.app.logIn
import com.google.protobuf.ByteString
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import dtalk.biz.signal.Signaling
import dtalk.proto.Api
import kotlinx.coroutines.runBlocking
import message.MessageContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import prefs.DatabaseProvider

/**
 * Frames fed in at the app's receive pipeline (Koin's ProtocolProcessor): a friend's text and a group
 * notification are stored with their sessions and unread counts; a receipt marks the account's own message
 * read (state 3); a revoke makes the session show who revoked the message; a peer's message older than the
 * session's last one, delivered after it, is counted unread but not shown last.
 */
@RunWith(RobolectricTestRunner::class)
class ReceivePipelineTest {
    private val node = ChainNode().start()

    @After
    fun stop() = node.shutdown()

    private fun message(channelType: Int, logId: Long, from: String, target: String, type: Biz.MessageType, body: ByteString,
                        datetime: Long = 1000 + logId) =
        Api.Proto.newBuilder().setEventType(Biz.EventType.message.number).setBody(
            Biz.Message.newBuilder().setChannelType(channelType).setLogId(logId).setMsgId("m$logId").setFrom(from)
                .setTarget(target).setMsgType(type).setDatetime(datetime).setMsg(body).build().toByteString()
        ).build()

    private fun signal(action: Signaling.SignalAction, body: ByteString) =
        Api.Proto.newBuilder().setEventType(Biz.EventType.signaling.number)
            .setBody(Signaling.Msg.newBuilder().setAction(action.number).setBody(body).build().toByteString()).build()

    @Test
    fun messagesAndSignalsAreStored() = runBlocking {
        DomainConfig.updateContractUrl(node.url())
        val me = logIn().address!!
        val friend = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"
        val processor = GlobalContext.get().get<ProtocolProcessor>()
        val db = DatabaseProvider.getDatabase()
        db.messageDao().insert(ChatMessage(100, "mine", 0, me, friend, 900, 2, 1, MessageContent().apply { content = "hi" }, null, null))

        processor.process("conn", message(0, 101, friend, me, Biz.MessageType.Text, Msg.Text.newBuilder().setContent("hello").build().toByteString()))
        processor.process("conn", message(1, 102, friend, "42", Biz.MessageType.Notification, Msg.Notification.newBuilder().setType(1).build().toByteString()))
        processor.process("conn", signal(Signaling.SignalAction.Received, Signaling.SignalReceived.newBuilder().addLogId(100).build().toByteString()))

        assertEquals("hello", db.messageDao().getMessage(101)!!.msg.content)
        assertEquals(1, db.recentSessionDao().getSession(friend, 0)!!.unread)
        assertEquals(7, db.recentSessionDao().getSession("42", 1)!!.message.msgType)
        assertEquals(2L, db.recentSessionDao().getUnreadCount())
        assertEquals(3, db.messageDao().getMessage(100)!!.state)

        processor.process("conn", signal(Signaling.SignalAction.Revoke,
            Signaling.SignalRevoke.newBuilder().setLogId(101).setOperator(friend).build().toByteString()))
        val notice = db.recentSessionDao().getSession(friend, 0)!!.message
        assertEquals(7, notice.msgType)
        assertEquals("${friend}撤回了一条消息", notice.msg.content)

        // One test in this class: DomainConfig keeps the first test's URL manager for the JVM.
        val peer = "1A1zP1eP5QGefi2DMPTfTL5SLmv7DivfNa"
        fun text(logId: Long, content: String, datetime: Long) = message(0, logId, peer, me, Biz.MessageType.Text,
            Msg.Text.newBuilder().setContent(content).build().toByteString(), datetime)
        processor.process("conn", text(201, "newer", 120_000))
        processor.process("conn", text(202, "older", 60_000))
        val session = db.recentSessionDao().getSession(peer, 0)!!
        assertEquals(2, session.unread)
        assertEquals("newer", session.message.msg.content)
    }
}
