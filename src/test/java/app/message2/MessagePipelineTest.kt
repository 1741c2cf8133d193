package app.message2

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.binding.ConnectionManager
import app.chat.data.ChatMessage
import chatserver.ChatServer
import com.bravarex.chat.app.logIn
import com.bravarex.chat.app.logOut
import kotlinx.coroutines.runBlocking
import message.MessageContent
import message.MessageSender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.DatabaseProvider

/**
 * Account A sends a text through the app's send path (MessageSender over its connection to the stand-in chat
 * server); the server's ack sets the message's log id and state in A's database. Then account B logs in on
 * the app: the server delivers the message, the receive pipeline stores it in B's database with B's session
 * of A (one unread), and a notification shows it. Users are looked up on the Chain33 node stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MessagePipelineTest {
    private val server = ChatServer().start()
    private val node = chain33.ChainNode().start()

    @After
    fun stop() {
        server.shutdown()
        node.shutdown()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun textFromAIsConfirmedStoredForBAndNotified() {
        DomainConfig.updateChatUrl(server.url())
        DomainConfig.updateContractUrl(node.url())
        val koin = GlobalContext.get()
        val bob = logIn("legal winner thank year wave sausage worth useful legal winner thank yellow").address!!
        logOut()
        val alice = logIn().address!!
        val manager = koin.get<ConnectionManager>()
        waitFor("A connected") { manager.getConnection(server.url())?.isConnected() == true }

        val text = ChatMessage(0, "", 0, "", bob, 0, 0, 1, MessageContent().apply { content = "hello bob" }, null, null)
        runBlocking { koin.get<MessageSender>().send(server.url(), text) }
        waitFor("the server's copy") { server.messages().isNotEmpty() }
        val stored = server.messages().single()
        assertEquals(alice, stored.from)
        waitFor("the ack") { runBlocking { DatabaseProvider.getDatabase().messageDao().getMessage(stored.logId) }?.state == 2 }
        val sent = runBlocking { DatabaseProvider.getDatabase().messageDao().getMessage(stored.logId) }!!
        assertEquals(stored.datetime, sent.datetime)
        assertEquals(text.msgId, sent.msgId)

        // B logs in on the app: the connection follows the account and the server delivers what it holds for B.
        logOut()
        logIn("legal winner thank year wave sausage worth useful legal winner thank yellow")
        waitFor("B's copy") { runBlocking { DatabaseProvider.getDatabase().messageDao().getMessage(stored.logId) } != null }
        val received = runBlocking { DatabaseProvider.getDatabase().messageDao().getMessage(stored.logId) }!!
        assertEquals(alice, received.from)
        assertEquals("hello bob", received.msg.content)
        val session = runBlocking { DatabaseProvider.getDatabase().recentSessionDao().getSession(alice, 0) }!!
        assertEquals(1, session.unread)

        val notifications = shadowOf(koin.get<Context>().getSystemService(NotificationManager::class.java))
        waitFor("the notification") { notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single()
        assertEquals("hello bob", shown.extras.getCharSequence("android.text").toString())
        // Titled with the sender's name (A has none on record here, so its address), not its avatar.
        assertEquals(alice, shown.extras.getCharSequence("android.title").toString())
        // Tapped, it opens the main screen with the link to the sender's chat (LinkTest follows such a link to the chat).
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals("com.bravarex.chat.app.MainActivity", open.component?.className)
        val route = open.getParcelableExtra<android.net.Uri>("route")!!
        assertEquals(listOf("chatNotification", alice, "0"), listOf("type", "address", "channelType").map { route.getQueryParameter(it) })
        waitFor("B's receipt") { server.messages().single().delivered }
    }
}
