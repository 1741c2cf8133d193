package com.bravarex.chat.conversation

import app.binding.ConnectionManager
import app.message2.DomainConfig
import chatserver.ChatServer
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.security.waitFor
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import settings.AppSettings

/** The chat, contract and file stand-ins that the media tests send through; shut down after each test. */
class MediaChat : ExternalResource() {
    val server = ChatServer().start()
    val node = chain33.ChainNode().start()
    val files = oss.OssServer().start()

    override fun after() {
        server.shutdown()
        node.shutdown()
        files.shutdown()
    }

    /** [openChatWith] on the stand-ins, the account's file server being the OSS stand-in; returns once connected. */
    fun open(peer: String, text: String, logId: Long): ChatActivity {
        DomainConfig.updateChatUrl(server.url())
        DomainConfig.updateContractUrl(node.url())
        val chat = openChatWith(peer, text, logId)
        GlobalContext.get().get<AppSettings>().updateInfo { servers = listOf(Server("1", "default", files.url())) }
        val manager = GlobalContext.get().get<ConnectionManager>()
        waitFor("connected") { manager.getConnection(server.url())?.isConnected() == true }
        return chat
    }
}
