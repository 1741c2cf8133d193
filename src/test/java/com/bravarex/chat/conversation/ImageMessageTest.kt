package com.bravarex.chat.conversation

import android.graphics.Bitmap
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

/** A picked picture sent from the chat screen: uploaded to the OSS of the account's server, sent with its URL and size. */
@RunWith(RobolectricTestRunner::class)
class ImageMessageTest {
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
    fun sendsAPickedPicture() {
        DomainConfig.updateChatUrl(server.url())
        DomainConfig.updateContractUrl(node.url())
        val chat = openChatWith("1BobAddress", "a photo please", 9)
        GlobalContext.get().get<AppSettings>().updateInfo { servers = listOf(Server("1", "default", files.url())) }
        val manager = GlobalContext.get().get<ConnectionManager>()
        waitFor("connected") { manager.getConnection(server.url())?.isConnected() == true }

        val picked = File(chat.cacheDir, "photo.png")
        picked.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        chat.onImagePicked(picked)
        waitFor("the server's copy") { server.messages().isNotEmpty() }
        val sent = Biz.Message.parseFrom(server.messages().single().message)
        assertEquals(Biz.MessageType.Image, sent.msgType)
        val image = Msg.Image.parseFrom(sent.msg)
        assertEquals(4 to 3, image.width to image.height)
        assertArrayEquals(picked.readBytes(), files.file(image.url))
    }
}
