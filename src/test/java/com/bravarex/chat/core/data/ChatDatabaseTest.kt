package com.bravarex.chat.core.data

import app.chat.data.ChatMessage
import com.bravarex.chat.app.logIn
import kotlinx.coroutines.runBlocking
import message.MessageContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.DatabaseProvider

@RunWith(RobolectricTestRunner::class)
class ChatDatabaseTest {
    private fun message(logId: Long, msgId: String, from: String, target: String, datetime: Long, text: String) =
        ChatMessage(logId, msgId, 0, from, target, datetime, 2, 1,
            MessageContent().apply { content = text }, null, null)

    @Test
    fun storesPagesAndSearchesTheAccountsMessages() = runBlocking {
        val me = logIn().address!!
        val peer = "1PeerAddress"
        val db = DatabaseProvider.getDatabase()
        // One database per account, named from its address; the same one while the account is logged in.
        assertEquals("chat_$me.db", db.openHelper.databaseName)
        assertEquals(db, DatabaseProvider.getDatabase())

        val messages = DatabaseProvider.getDatabase().messageDao()
        for (i in 1L..5L) {
            messages.insert(message(i, "m$i", if (i % 2 == 0L) me else peer, if (i % 2 == 0L) peer else me,
                1000L * i, if (i == 3L) "meet at the harbour" else "hello $i"), 1, false)
        }

        // The session with the peer: its last message, and one unread per stored message.
        val session = db.recentSessionDao().getSession(peer, 0)!!
        assertEquals(5L, session.message.logId)
        assertEquals("hello 5", session.message.msg.content)
        assertEquals(5, session.unread)
        assertEquals(5L, db.recentSessionDao().getUnreadCount())

        // Pages of two, newest first, each before the previous page's last datetime.
        val first = messages.getHistoryMessages(peer, 0, Long.MAX_VALUE, 2)
        assertEquals(listOf(5L, 4L), first.map { it.logId })
        val second = messages.getHistoryMessages(peer, 0, first.last().datetime, 2)
        assertEquals(listOf(3L, 2L), second.map { it.logId })
        assertEquals("meet at the harbour", messages.getMessage(3)!!.msg.content)
        assertEquals(listOf(1L, 2L), messages.getMessagesByLogIds(listOf(1L, 2L)).map { it.logId }.sorted())

        // Local search through chat_message_fts.
        val found = db.chatMessageSearchDao().searchMessages("harbour")
        assertEquals(listOf("m3"), found.map { it.msgId })

        // A message stored again under its msgId (here with its server logId) keeps one row, and search follows it.
        messages.insert(message(30, "m3", peer, me, 3000, "meet at the harbour"))
        assertEquals(listOf(30L), db.chatMessageSearchDao().searchMessages("harbour").map { it.logId })
        assertEquals(5, messages.getHistoryMessages(peer, 0, Long.MAX_VALUE, 20).size)
    }
}
