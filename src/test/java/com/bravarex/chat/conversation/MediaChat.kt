package com.bravarex.chat.conversation

import app.binding.ConnectionManager
import app.message2.DomainConfig
import chatserver.ChatServer
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.security.waitFor
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import settings.AppSettings

/** The chat and contract stand-ins that the media tests send through, the chat server keeping the uploads; shut down after each test. */
class MediaChat : ExternalResource() {
    val server = ChatServer().start()
    val node = chain33.ChainNode().start()
    val files = server.uploads

    override fun after() {
        server.shutdown()
        node.shutdown()
    }

    /** [openChatWith] on the stand-ins, the account's server being the chat server, as after the start; returns once connected. */
    fun open(peer: String, text: String, logId: Long): ChatActivity {
        DomainConfig.updateChatUrl(server.url())
        DomainConfig.updateContractUrl(node.url())
        val chat = openChatWith(peer, text, logId)
        GlobalContext.get().get<AppSettings>().updateInfo { servers = listOf(Server("1", "default", server.url())) }
        val manager = GlobalContext.get().get<ConnectionManager>()
        waitFor("connected") { manager.getConnection(server.url())?.isConnected() == true }
        return chat
    }
}
