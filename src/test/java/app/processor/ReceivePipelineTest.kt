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
 * read (state 3); a revoke makes the session show who revoked the message.
 */
@RunWith(RobolectricTestRunner::class)
class ReceivePipelineTest {
    private val node = ChainNode().start()

    @After
    fun stop() = node.shutdown()

    private fun message(channelType: Int, logId: Long, from: String, target: String, type: Biz.MessageType, body: ByteString) =
        Api.Proto.newBuilder().setEventType(Biz.EventType.message.number).setBody(
            Biz.Message.newBuilder().setChannelType(channelType).setLogId(logId).setMsgId("m$logId").setFrom(from)
                .setTarget(target).setMsgType(type).setDatetime(1000 + logId).setMsg(body).build().toByteString()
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
    }
}
