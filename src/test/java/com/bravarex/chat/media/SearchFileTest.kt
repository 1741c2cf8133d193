/*
 * Seeds four file messages into the local database, opens the file-search screen for the chat with
 * alice, and checks what a typed keyword lists. The test polls the main looper until the list
 * fills, then lays the list out to read its rows. It then types a keyword with no match and waits
 * for the empty panel. Both waits share one 20-second deadline.
 */
package com.bravarex.chat.media

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.data.ChatMessage
import app.chat.target.ChatTarget
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.app.logIn
import com.bravarex.chat.biz.widget.ChatSearchView
import dtalk.biz.Biz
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchFileTest {
    @Test
    fun findsTheChatsFilesByName() {
        val alice = "1AliceAddress"
        runBlocking {
            val me = logIn().address!!
            // Each message's time is its logId times 1000, so logId 2 (2000) is newer than logId 1
            // (1000), which fixes the expected order of the two matches.
            fun file(logId: Long, from: String, to: String, name: String) = ChatMessage(logId, "m$logId", 0, from, to, logId * 1000, 2,
                Biz.MessageType.File.number, MessageContent().apply { fileName = name; fileSize = 10; url = "/f/$name" }, null, null)
            val dao = DatabaseProvider.getDatabase().messageDao()
            dao.insert(file(1, alice, me, "Report.pdf"), 1, false)
            dao.insert(file(2, me, alice, "report-draft.doc"), 0, false)
            dao.insert(file(3, alice, me, "photo.png"), 1, false)
            // Bob's file also matches "report" but belongs to another chat, so it must stay out of
            // the result; photo.png does not match at all.
            dao.insert(file(4, "1Bob", me, "report-bob.pdf"), 1, false)
        }
        // Opened as the route gives it, with the chat it searches.
        val postcard = ARouter.getInstance().build("/main/search_file").withSerializable("chatTarget", ChatTarget(0, alice))
        // completion resolves the route's destination class and extras, so the Intent built next
        // carries the same chatTarget extra that route navigation would give the screen.
        LogisticsCenter.completion(postcard)
        val intent = Intent(RuntimeEnvironment.getApplication(), postcard.destination).putExtras(postcard.extras)
        val screen = Robolectric.buildActivity(SearchFileActivity::class.java, intent).setup().get()

        screen.findViewById<ChatSearchView>(R.id.search_view).focusView.setText("report")
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        val deadline = System.currentTimeMillis() + 20_000
        // Each round advances the main looper by 100 ms and sleeps 20 ms, until rows appear or the
        // deadline passes.
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Rows exist as children only after a measure and layout; a 1000 by 1000 box lays out both
        // expected rows, read in adapter order.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_file_name).text.toString() }
        // Alice's chat only, newest first, matched regardless of case.
        assertEquals(listOf("report-draft.doc", "Report.pdf"), names)
        // A row names its uploader (a stranger by address).
        assertEquals(alice, list.getChildAt(1).findViewById<TextView>(R.id.tv_uploader).text.toString())

        screen.findViewById<ChatSearchView>(R.id.search_view).focusView.setText("zzz")
        // This wait reuses the earlier deadline, so it gets only what is left of the 20 seconds.
        while (screen.findViewById<View>(R.id.ll_empty).visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_empty).visibility)
    }
}
