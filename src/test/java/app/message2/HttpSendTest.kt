package app.message2

import android.os.Looper
import app.address.buildAesProto
import app.chat.data.ChatMessage
import chatserver.ChatServer
import com.bravarex.chat.app.logIn
import kotlinx.coroutines.runBlocking
import message.MessageContent
import message.MessageSender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.DatabaseProvider

/**
 * A message for a chat server the account has no connection to goes by HTTP (HttpSender's POST
 * /record/push2); the server's reply sets its log id, time and state, in the message and in its session.
 */
@RunWith(RobolectricTestRunner::class)
class HttpSendTest {
    private val server = ChatServer().start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun withoutAConnectionTheMessageIsPostedAndConfirmed() {
        logIn()
        val peer = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"
        val text = ChatMessage(0, "", 0, "", peer, 0, 0, 1, MessageContent().apply { content = "by http" }, null, null)
        runBlocking { GlobalContext.get().get<MessageSender>().send(server.url(), text) }

        val stored = server.messages().single()
        assertEquals(text.msgId, stored.msgId)
        val db = DatabaseProvider.getDatabase()
        val deadline = System.currentTimeMillis() + 10_000
        while (runBlocking { db.messageDao().getMessage(stored.logId) }?.state != 2) {
            check(System.currentTimeMillis() < deadline) { "not confirmed" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(stored.datetime, runBlocking { db.messageDao().getMessage(stored.logId) }!!.datetime)
        assertEquals(stored.logId, runBlocking { db.recentSessionDao().getSession(peer, 0) }!!.message.logId)

        // A group whose key can't be used (a group the account has left) gets no message, not one in plain text.
        val toGroup = ChatMessage(0, "g", 1, "", "1", 0, 0, 1, MessageContent().apply { content = "for members" }, null, null)
        assertThrows(IllegalStateException::class.java) { buildAesProto(toGroup, "invalid_aes_key") }
    }
}
