package com.bravarex.chat.conversation

import android.graphics.Bitmap
import com.bravarex.chat.security.waitFor
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A picked picture sent from the chat screen: uploaded to the OSS of the account's server, sent with its URL and size. */
@RunWith(RobolectricTestRunner::class)
class ImageMessageTest {
    @get:Rule
    val stand = MediaChat()

    @Test
    fun sendsAPickedPicture() {
        val chat = stand.open("1BobAddress", "a photo please", 9)

        val picked = File(chat.cacheDir, "photo.png")
        picked.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        chat.onImagePicked(picked)
        waitFor("the server's copy") { stand.server.messages().isNotEmpty() }
        val sent = Biz.Message.parseFrom(stand.server.messages().single().message)
        assertEquals(Biz.MessageType.Image, sent.msgType)
        val image = Msg.Image.parseFrom(sent.msg)
        assertEquals(4 to 3, image.width to image.height)
        assertArrayEquals(picked.readBytes(), stand.files.file(image.url))
    }
}
