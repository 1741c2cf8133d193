package com.bravarex.chat.conversation

import app.binding.ConnectionManager
import app.message2.DomainConfig
import chatserver.ChatServer
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.security.waitFor
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import settings.AppSettings
import java.io.File

/** A picked file sent from the chat screen: uploaded to the OSS of the account's server, then sent with its URL. */
@RunWith(RobolectricTestRunner::class)
class FileMessageTest {
    private val server = ChatServer().start()
    private val node = chain33.ChainNode().start()
    private val files = oss.OssServer().start()

    @After
    fun stop() {
        server.shutdown()
        node.shutdown()
        files.shutdown()
    }

    @Test
    fun sendsAPickedFile() {
        DomainConfig.updateChatUrl(server.url())
        DomainConfig.updateContractUrl(node.url())
        val chat = openChatWith("1BobAddress", "send me the notes", 9)
        GlobalContext.get().get<AppSettings>().updateInfo { servers = listOf(Server("1", "default", files.url())) }
        val manager = GlobalContext.get().get<ConnectionManager>()
        waitFor("connected") { manager.getConnection(server.url())?.isConnected() == true }

        val picked = File(chat.cacheDir, "notes.txt").apply { writeBytes(byteArrayOf(5, 6, 7)) }
        chat.onFilePicked(picked.absolutePath)
        // What the server keeps for Bob is a file message with the file's OSS URL, name and size.
        waitFor("the server's copy") { server.messages().isNotEmpty() }
        val sent = Biz.Message.parseFrom(server.messages().single().message)
        assertEquals(Biz.MessageType.File, sent.msgType)
        val file = Msg.File.parseFrom(sent.msg)
        assertEquals("notes.txt" to 3L, file.name to file.size)
        assertArrayEquals(byteArrayOf(5, 6, 7), files.file(file.url))
        waitFor("the row") { chat.mAdapter.data.last().msg.fileName == "notes.txt" }
    }
}
