/*
 * Opens a chat seeded with one message through openChatWith, deletes that message from its
 * long-press menu and checks that the row leaves the list and that the stored message is gone. The
 * 8 passed to openChatWith is the id looked up afterwards.
 */
package com.bravarex.chat.conversation

import com.bravarex.chat.R
import com.bravarex.chat.security.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.DatabaseProvider

/** Deleting a message from its long-press menu on the chat screen. */
@RunWith(RobolectricTestRunner::class)
class DeleteMessageTest {
    @Test
    fun deletesAMessage() {
        val chat = openChatWith("1BobAddress", "delete me", 8)
        waitFor("the history") { chat.texts() == listOf("delete me") }
        chat.chooseFromMenu(0, R.string.chat_message_delete)
        waitFor("the row gone") { chat.texts().isEmpty() }
        assertNull(runBlocking { DatabaseProvider.getDatabase().messageDao().getMessage(8) })
    }
}
