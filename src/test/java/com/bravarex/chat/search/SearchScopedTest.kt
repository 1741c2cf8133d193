/*
 * Seeds five text messages from four senders and searches them on the local search screen. It
 * follows "more" to the chat-log scope, then one chat's matches, then into the chat at one
 * message. Each scoped screen is built from the Intent the previous screen recorded. texts lays a
 * list out to read one text column of its rows.
 */
package com.bravarex.chat.search

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.data.ChatMessage
import com.bravarex.chat.R
import com.bravarex.chat.app.logIn
import com.bravarex.chat.biz.widget.ChatSearchView
import com.bravarex.chat.security.waitFor
import kotlinx.coroutines.runBlocking
import message.MessageContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.DatabaseProvider

@RunWith(RobolectricTestRunner::class)
class SearchScopedTest {
    /**
     * Measure and layout create the child rows; 2000 high holds the four expected rows.
     */
    private fun RecyclerView.texts(id: Int): List<String> {
        measure(0, 0); layout(0, 0, 1000, 2000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun moreChatLogsThenOneChatsLogsThenTheChatAtTheMessage() {
        runBlocking {
            val me = logIn().address!!
            val dao = DatabaseProvider.getDatabase().messageDao()
            // Index i gives logId i+1, msgId "m$i", time 1000*(i+1) and content "dinner $i". So
            // 1Alice has "dinner 0" (m0) and "dinner 4" (m4), and each other sender has one
            // message.
            listOf("1Alice", "1Bob", "1Carol", "1Dave", "1Alice").forEachIndexed { i, from ->
                dao.insert(ChatMessage(i + 1L, "m$i", 0, from, me, 1000L * (i + 1), 2, 1, MessageContent().apply { content = "dinner $i" }, null, null), 1, false)
            }
        }
        // Sets ARouter's static context field to the application by reflection, so routes started
        // from these screens have a context.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        val search = Robolectric.buildActivity(SearchLocalActivity::class.java).setup().get()
        search.findViewById<ChatSearchView>(R.id.search_view).focusView.setText("dinner")
        waitFor("four chats") { search.findViewById<LinearLayout>(R.id.ll_result_logs).childCount == 4 }
        // Three of the four chats are shown; "more" opens the chat-log scope with all of them.
        search.findViewById<TextView>(R.id.tv_log_more).performClick()
        waitFor("scoped screen") { shadowOf(search).peekNextStartedActivity() != null }
        val scoped = Robolectric.buildActivity(SearchLocalScopedActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        val rows = scoped.findViewById<RecyclerView>(R.id.rv_result)
        waitFor("scoped rows") { rows.adapter?.itemCount == 4 }
        // The row is found by its title, not its position, since the row order is not asserted.
        val alice = rows.texts(R.id.title).indexOf("1Alice")
        // Two of the five messages are Alice's, so her row carries the count 2.
        assertEquals("2条相关聊天记录", rows.texts(R.id.desc)[alice])

        // A chat with several matches lists them on the chat-log screen; one opens the chat at it.
        rows.getChildAt(alice).performClick()
        val logs = Robolectric.buildActivity(SearchLocalScopedActivity::class.java, shadowOf(scoped).nextStartedActivity).setup().get()
        val list = logs.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("chat log rows") { list.adapter?.itemCount == 2 }
        // Compared as a set because the order of the two rows is not asserted.
        assertEquals(setOf("dinner 0", "dinner 4"), list.texts(R.id.desc).toSet())
        list.getChildAt(list.texts(R.id.desc).indexOf("dinner 4")).performClick()
        // The chat's Intent is recorded on the application, not on the scoped screen.
        waitFor("chat opened") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Clicking "dinner 4" must open the chat with 1Alice at message m4.
        assertEquals("m4", intent.getStringExtra("fromMsgId"))
        assertEquals("1Alice", intent.getStringExtra("address"))
    }
}
