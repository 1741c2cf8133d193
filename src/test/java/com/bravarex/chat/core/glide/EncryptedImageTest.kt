package com.bravarex.chat.core.glide

import android.graphics.Bitmap
import app.chat.data.ChatMessage
import chatserver.ChatServer
import com.bravarex.chat.app.logIn
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.security.waitFor
import com.bumptech.glide.Glide
import message.MessageContent
import message.MessageSender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import oss.OssServer
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/**
 * A picture sent in a chat with a real key (the account's own chat) goes to the OSS encrypted under that key
 * (MessageSender.upload, app.security.crypto), and the arrived message is shown decrypted: Glide loads it
 * through EncryptGlideModule's loaders.
 */
@RunWith(RobolectricTestRunner::class)
class EncryptedImageTest {
    @Test
    fun aSentPictureGoesEncryptedAndIsShown() {
        val me = logIn()
        waitFor("the account") { me.current.value != null }
        val oss = OssServer().start()
        val chat = ChatServer().start()
        try {
            me.updateInfo { servers = listOf(Server("1", "default", oss.url())) }
            val picked = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
            picked.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            val message = ChatMessage(1, "img-1", 0, me.address!!, me.address!!, 0, 0, 3, MessageContent().apply { url = picked.path }, null, null)
            GlobalContext.get().get<MessageSender>().upload(chat.url(), message)
            waitFor("the upload") { message.msg.url!!.startsWith("http") }
            assertFalse(oss.file(message.msg.url).contentEquals(picked.readBytes()))
            val arrived = ChatMessage(2, "img-1", 0, me.address!!, me.address!!, 0, 0, 3, MessageContent().apply { url = message.msg.url }, null, null)
            val shown = AtomicReference<Any>()
            thread { shown.set(runCatching { Glide.with(RuntimeEnvironment.getApplication()).asBitmap().load(arrived).submit().get() }.getOrElse { it }) }
            waitFor("the picture") { shown.get() != null }
            (shown.get() as? Throwable)?.let { throw it }
            assertEquals(4 to 3, (shown.get() as Bitmap).width to (shown.get() as Bitmap).height)
        } finally {
            oss.shutdown()
            chat.shutdown()
        }
    }
}
