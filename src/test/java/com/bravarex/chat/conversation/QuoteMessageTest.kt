package com.bravarex.chat.conversation

import android.widget.TextView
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

/** Quoting a message of the chat: the reply carries the quote through the chat server and shows it. */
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
        DomainConfig.updateChatUrl(server.url())
        DomainConfig.updateContractUrl(node.url())
        val chat = openChatWith("1BobAddress", "where are you", 7)
        waitFor("the history") { chat.texts() == listOf("where are you") }
        val manager = GlobalContext.get().get<ConnectionManager>()
        waitFor("connected") { manager.getConnection(server.url())?.isConnected() == true }
        chat.chooseFromMenu(0, R.string.chat_popup_option_reference)
        chat.binding.chatInputView.binding.etInput.setText("at home")
        chat.binding.chatInputView.binding.tvSend.performClick()
        // What the server keeps for Bob quotes his message; the reply's row shows the quoted text.
        waitFor("the server's copy") { server.messages().isNotEmpty() }
        assertEquals(7, Biz.Message.parseFrom(server.messages().single().message).reference.ref)
        waitFor("the quote shown") {
            chat.binding.rvMessage.getChildAt(1)?.findViewById<TextView>(R.id.tv_reference)?.text?.toString() == "where are you"
        }
    }
}
