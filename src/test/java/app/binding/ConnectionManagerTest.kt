/*
 * Runs two ConnectionManagers against one local ChatServer and follows a single text end to end.
 * The sender's ack arrives through MessageSubscription.confirmFlow and carries the server's logId
 * and datetime. The receiver's frame listener gets the same message. Each wait polls and idles the
 * main looper, because connection state and callbacks are posted there. The test ends by closing
 * both managers.
 */
package app.binding

import android.os.Looper
import app.message2.DomainConfig
import callresult.CallResult
import chat33.comet.Socket
import chatserver.ChatServer
import com.bravarex.chat.app.logIn
import com.google.protobuf.ByteString
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import dtalk.proto.Api
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import app.message.MsgConfirmResult
import app.message2.MessageSubscription
import user.UserInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's account (Koin's ConnectionManager, reaching the stand-in server through DomainConfig's chat URL)
 * sends a text to a second account (a second ConnectionManager): the server acknowledges it with the logId it
 * stored it under, and the second account receives it.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionManagerTest {
    /**
     * Each test instance starts its own server, and stop shuts it down after the test.
     */
    private val server = ChatServer().start()

    @After
    fun stop() = server.shutdown()

    /**
     * Polls every 10 ms for up to 10 s, draining the main looper each round so posted callbacks
     * run. On timeout, check throws IllegalStateException naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun sendIsAcknowledgedAndDelivered() {
        // Set before logIn, so the logged-in account's ConnectionManager from Koin reaches this
        // server's URL.
        DomainConfig.updateChatUrl(server.url())
        val settings = logIn()
        val alice = settings.address!!
        val manager = GlobalContext.get().get<ConnectionManager>()
        val confirmations = CopyOnWriteArrayList<MsgConfirmResult>()
        // Collects every confirmation on an IO coroutine. The CopyOnWriteArrayList lets the test
        // thread read it while this loop appends.
        kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            for (c in MessageSubscription.confirmFlow) confirmations.add(c)
        }

        val bob = "1BobAddressOfTheSecondAccount"
        // Only bob's address matters to the checks; the other profile fields are left empty.
        val bobUser = MutableLiveData<UserInfo?>(UserInfo(bob, "bob", "", "", null, null, emptyList(), emptyMap()))
        val received = CopyOnWriteArrayList<Socket.Proto>()
        // A second account on its own connection: its auth names it, not the app's logged-in account.
        val bobManager = ConnectionManager(bobUser, MessageSubscription) { Biz.AuthExt.newBuilder().setUserId(bob).build().toByteArray() }
        // Records every frame bob's connection hands over; the single() below expects exactly the
        // one delivered message.
        bobManager.frameListeners.add { _, frame -> received.add(frame) }

        // getConnection can return null before a connection exists, hence the == true comparisons.
        waitFor("both accounts authenticated") {
            manager.getConnection(server.url())?.isConnected() == true && bobManager.getConnection(server.url())?.isConnected() == true
        }
        // The server's view agrees: both addresses are online.
        assertTrue(server.isOnline(alice) && server.isOnline(bob))
        // The state is set on the main thread after the auth reply.
        waitFor("the connected state") { manager.getState() == ConnectionManager.STATE_CONNECTED }

        // msgId m-1 and the text content are checked again on bob's side.
        val message = Biz.Message.newBuilder().setChannelType(0).setMsgId("m-1").setFrom(alice).setTarget(bob)
            .setMsgType(Biz.MessageType.Text).setDatetime(System.currentTimeMillis())
            .setMsg(Msg.Text.newBuilder().setContent("hello bob").build().toByteString()).build()
        // Wraps the message in an Api.Proto tagged as a message event; that becomes the body of a
        // SendMsg socket frame.
        val body = Api.Proto.newBuilder().setEventType(Biz.EventType.message.number).setBody(message.toByteString()).build()
        // The returned id is what the matching confirmation's identifier carries.
        val id = manager.send(server.url(), body.toByteArray(), Socket.Proto.newBuilder().setVersion(1).setOp(Socket.Op.SendMsg.number))
        assertNotNull(id)

        // Other confirmations could arrive, so the ack is picked out by identifier.
        waitFor("the ack") { confirmations.any { it.identifier == id } }
        val confirmation = confirmations.first { it.identifier == id }
        assertEquals(CallResult.SUCCESS, confirmation.success)
        // The ack's bytes sit in the extra bundle under "data", as an Api.Proto whose body is a
        // Biz.SendMsgAck.
        val ack = Biz.SendMsgAck.parseFrom(Api.Proto.parseFrom(confirmation.extra!!.getByteArray("data")).body)
        // single() also asserts that the server stored exactly one message.
        val stored = server.messages().single()
        assertEquals(stored.logId, ack.logId)
        assertEquals(stored.datetime, ack.datetime)
        assertEquals(alice, stored.from)
        assertEquals(bob, stored.target)

        waitFor("bob's delivery") { received.isNotEmpty() }
        // Unwraps two layers, as on the sending side: the frame body is an Api.Proto, and its body
        // is the Biz.Message.
        val delivered = Biz.Message.parseFrom(Api.Proto.parseFrom(received.single().body).body)
        assertEquals(stored.logId, delivered.logId)
        assertEquals("m-1", delivered.msgId)
        assertEquals(alice, delivered.from)
        assertEquals("hello bob", Msg.Text.parseFrom(delivered.msg).content)
        // Waits for the server to flag the stored message delivered before tearing down.
        waitFor("bob's receipt") { server.messages().single().delivered }

        // Closing both managers leaves no connection open when stop shuts the server down.
        bobManager.closeAll()
        manager.closeAll()
    }
}
