package com.bravarex.chat.conversation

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

/** A picked file sent from the chat screen: uploaded to the OSS of the account's server, then sent with its URL. */
@RunWith(RobolectricTestRunner::class)
class FileMessageTest {
    @get:Rule
    val stand = MediaChat()

    @Test
    fun sendsAPickedFile() {
        val chat = stand.open("1BobAddress", "send me the notes", 9)

        val picked = File(chat.cacheDir, "notes.txt").apply { writeBytes(byteArrayOf(5, 6, 7)) }
        chat.onFilePicked(picked.absolutePath)
        // What the server keeps for Bob is a file message with the file's OSS URL, name and size.
        waitFor("the server's copy") { stand.server.messages().isNotEmpty() }
        val sent = Biz.Message.parseFrom(stand.server.messages().single().message)
        assertEquals(Biz.MessageType.File, sent.msgType)
        val file = Msg.File.parseFrom(sent.msg)
        assertEquals("notes.txt" to 3L, file.name to file.size)
        assertArrayEquals(byteArrayOf(5, 6, 7), stand.files.file(file.url))
        waitFor("the row") { chat.mAdapter.data.last().msg.fileName == "notes.txt" }
    }
}
