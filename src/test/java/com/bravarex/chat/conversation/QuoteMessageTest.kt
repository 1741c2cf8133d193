/*
 * Two Robolectric tests of quoting a message. The first opens a chat on the ChatServer, quotes the
 * history's message and sends a reply. It then checks that the recorded message references log id
 * 7 and that the reply's row shows the quoted text. The second serves a file from a MockWebServer,
 * seeds a file message, quotes it and sends a reply. It then taps the quote and waits for the file
 * to be downloaded to a local path with the served content.
 */
package com.bravarex.chat.conversation

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.chat.data.ChatMessage
import com.bravarex.chat.app.logIn
import kotlinx.coroutines.runBlocking
import message.MessageContent
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import prefs.DatabaseProvider
import java.io.File
import app.binding.ConnectionManager
import app.message2.DomainConfig
import chatserver.ChatServer
import com.bravarex.chat.R
import com.bravarex.chat.security.waitFor
import dtalk.biz.Biz
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Quoting a message of the chat: the reply carries the quote through the chat server and shows it; a quoted file opens. */
@RunWith(RobolectricTestRunner::class)
class QuoteMessageTest {
    private val server = ChatServer().start()
    private val node = chain33.ChainNode().start()

    @After
    fun stop() {
        server.shutdown()
        node.shutdown()
    }

    @Test
    fun repliesQuotingAMessage() {
        // Both URLs are set before the chat is opened, so its login and connection use these
        // servers.
        DomainConfig.updateChatUrl(server.url())
        DomainConfig.updateContractUrl(node.url())
        // The history message is given log id 7, the value the reply's reference must carry.
        val chat = openChatWith("1BobAddress", "where are you", 7)
        waitFor("the history") { chat.texts() == listOf("where are you") }
        val manager = GlobalContext.get().get<ConnectionManager>()
        waitFor("connected") { manager.getConnection(server.url())?.isConnected() == true }
        chat.chooseFromMenu(0, R.string.chat_popup_option_reference)
        chat.binding.chatInputView.binding.etInput.setText("at home")
        chat.binding.chatInputView.binding.tvSend.performClick()
        // What the server keeps for Bob quotes his message; the reply's row shows the quoted text.
        waitFor("the server's copy") { server.messages().isNotEmpty() }
        // The reference holds the quoted message's log id.
        assertEquals(7, Biz.Message.parseFrom(server.messages().single().message).reference.ref)
        waitFor("the quote shown") {
            // Row 1 is the reply, below the quoted message in row 0.
            chat.binding.rvMessage.getChildAt(1)?.findViewById<TextView>(R.id.tv_reference)?.text?.toString() == "where are you"
        }
    }

    @Test
    fun opensAQuotedFile() {
        // One response is queued, so only the first request gets the file's body.
        val web = MockWebServer().apply { enqueue(MockResponse().setBody("the notes")); start() }
        DomainConfig.updateChatUrl(server.url())
        // Its own account, so its own database.
        val me = logIn("legal winner thank year wave sausage worth useful legal winner thank yellow").address!!
        // The file's URL points at the web server, so tapping the quote downloads from it.
        val file = MessageContent().apply { fileName = "notes.txt"; url = web.url("/notes.txt").toString() }
        runBlocking { DatabaseProvider.getDatabase().messageDao().insert(ChatMessage(7, "m7", 0, "1BobAddress", me, 1000, 2, 5, file, null, null), 1, false) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("address", "1BobAddress").putExtra("channelType", 0)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        waitFor("the history") { chat.binding.rvMessage.childCount == 1 }
        chat.chooseFromMenu(0, R.string.chat_popup_option_reference)
        chat.binding.chatInputView.binding.etInput.setText("see this")
        chat.binding.chatInputView.binding.tvSend.performClick()
        // A click on the reply's quote downloads the quoted file (then opens its detail screen).
        waitFor("the reply's quote") { chat.mAdapter.data.getOrNull(1)?.reference?.message != null && chat.binding.rvMessage.childCount == 2 }
        chat.binding.rvMessage.getChildAt(1).findViewById<View>(R.id.tv_reference).performClick()
        val quoted = chat.mAdapter.data[1].reference!!.message!!
        // localPath stays null until the download has finished.
        waitFor("the download") { quoted.msg.localPath != null }
        // The downloaded file must hold exactly the served body.
        assertEquals("the notes", File(quoted.msg.localPath!!).readText())
        web.shutdown()
    }
}
