/*
 * Searches locally stored friends and chat messages from the local search screen, started by its
 * route path. It checks the friend row, the matching log row, the saved keyword history and the
 * history panel coming back. A local waitFor drives the main looper and returns the first non-null
 * value a lambda yields.
 */
package com.bravarex.chat.search

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.data.ChatMessage
import com.bravarex.chat.R
import com.bravarex.chat.app.logIn
import com.bravarex.chat.app.navigate
import com.bravarex.chat.biz.widget.ChatSearchView
import kotlinx.coroutines.runBlocking
import message.MessageContent
import model.ContactError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.DatabaseProvider
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchLocalTest {
    /**
     * Each round advances the main looper by 100 ms, returns the value once it is non-null, else
     * sleeps 20 ms. After 20 seconds it throws AssertionError. Callers use takeIf to turn a
     * not-yet-ready view into null.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Returns the name and desc texts of child i, in that order.
     */
    private fun LinearLayout.row(i: Int) = getChildAt(i).let { row ->
        listOf(R.id.name, R.id.desc).map { row.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun findsTheFriendAndTheChatLogAndKeepsTheKeyword() {
        val alice = "1AliceAddress"
        runBlocking {
            val me = logIn().address!!
            val db = DatabaseProvider.getDatabase()
            // Alice is stored as a friend named "Alice", so the keyword matches her name as well
            // as her message.
            db.friendUserDao().insertFriends(listOf(ContactError(alice, "Alice", "", "", 1, emptyList(), emptyList(), emptyMap())))
            fun text(logId: Long, datetime: Long, text: String) =
                ChatMessage(logId, "m$logId", 0, alice, me, datetime, 2, 1, MessageContent().apply { content = text }, null, null)
            db.messageDao().insert(text(1, 1000, "dinner with Alice"), 1, false)
            // "see you" lacks the keyword, so only logId 1 is a log match.
            db.messageDao().insert(text(2, 2000, "see you"), 1, false)
        }
        // Its hosts (the contact and account tabs) are not yet in the build: started by its path.
        val (outcome, _) = navigate(RuntimeEnvironment.getApplication(), "/main/search_local")
        assertEquals("arrival", outcome)
        // navigate only recorded the started Intent on the application, so the screen is built
        // from it.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(SearchLocalActivity::class.java, intent).setup().get()

        screen.findViewById<ChatSearchView>(R.id.search_view).focusView.setText("Alice")
        // Two children are expected here, and the match is read from index 1.
        val friends = waitFor { screen.findViewById<LinearLayout>(R.id.ll_result_friends).takeIf { it.childCount == 2 } }
        assertEquals("Alice", friends.row(1)[0])
        val logs = waitFor { screen.findViewById<LinearLayout>(R.id.ll_result_logs).takeIf { it.childCount == 2 } }
        assertEquals("dinner with Alice", logs.row(1)[1])

        // After a pause in typing the keyword goes into the history list.
        val history = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The history list fills only after a pause in typing, with one entry for the one keyword.
        waitFor { history.adapter!!.itemCount.takeIf { it == 1 } }
        history.measure(0, 0); history.layout(0, 0, 1000, 1000)
        assertEquals("Alice", history.getChildAt(0).findViewById<TextView>(R.id.tv_words).text.toString())

        // Clearing the box brings the history panel back.
        screen.findViewById<ChatSearchView>(R.id.search_view).focusView.setText("")
        // single throws unless exactly one SearchHistoryFragment exists; the wait ends once it is
        // no longer hidden.
        waitFor { screen.supportFragmentManager.fragments.single { it is SearchHistoryFragment }.takeIf { !it.isHidden } }
    }
}
