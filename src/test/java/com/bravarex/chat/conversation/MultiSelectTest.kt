/*
 * Checks that multi-select deletes exactly the checked messages. Three texts, t1 to t3, are seeded
 * from one peer and the chat is opened. Multi-select is then chosen from row 0's menu, row 2 is
 * also checked, and the delete is confirmed in a dialog. Afterwards only t2 is shown, log ids 1
 * and 3 are gone from the database, and the input bar is back while the multi-select bar is
 * hidden.
 */
package com.bravarex.chat.conversation

import android.content.Intent
import android.view.View
import app.chat.data.ChatMessage
import com.bravarex.chat.R
import com.bravarex.chat.app.logIn
import com.bravarex.chat.security.waitFor
import kotlinx.coroutines.runBlocking
import message.MessageContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import prefs.DatabaseProvider

/** Multi-select from a message's menu: check messages, delete them after confirming. */
@RunWith(RobolectricTestRunner::class)
class MultiSelectTest {
    @Test
    fun deletesTheCheckedMessages() {
        val me = logIn().address!!
        val dao = DatabaseProvider.getDatabase().messageDao()
        runBlocking {
            // Log ids 1 to 3 with datetimes 1001 to 1003 put the rows in the order t1, t2, t3.
            for (i in 1L..3L) dao.insert(ChatMessage(i, "m$i", 0, "1BobAddress", me, 1000 + i, 2, 1, MessageContent().apply { content = "t$i" }, null, null), 1, false)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("address", "1BobAddress").putExtra("channelType", 0)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        waitFor("the history") { chat.texts() == listOf("t1", "t2", "t3") }
        chat.chooseFromMenu(0, R.string.chat_popup_option_multiple_choose)
        waitFor("the check boxes") { chat.binding.rvMessage.getChildAt(2).findViewById<View>(R.id.cb_select).visibility == View.VISIBLE }
        // Row 0 is already checked from its menu; this adds row 2 (t3).
        chat.binding.rvMessage.getChildAt(2).performClick()
        chat.binding.tvDeleteSelected.performClick()
        // tv_right is the confirming button of the delete dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick()
        waitFor("the rows gone") { chat.texts() == listOf("t2") }
        // getMessage by log id gives null for each deleted message.
        assertEquals(listOf(null, null), runBlocking { listOf(dao.getMessage(1), dao.getMessage(3)) })
        assertEquals(View.VISIBLE to View.GONE, chat.binding.chatInputView.visibility to chat.binding.multiSelectBar.visibility)
    }
}
