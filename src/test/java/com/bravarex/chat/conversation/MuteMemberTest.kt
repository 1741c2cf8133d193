/*
 * Checks that a group owner can mute a member from one of the member's messages. openGroupChat
 * sets up the group; the test inserts the member's message and opens the group chat. It waits
 * until the text, the owner's role and the group's title are shown, then picks mute from that
 * message's menu and the ten-minute entry of the popup. Finally it reads the member from the
 * GroupRepository until its muteTime lies in the future.
 */
package com.bravarex.chat.conversation

import android.widget.LinearLayout
import android.widget.TextView
import app.chat.data.ChatMessage
import chatserver.ChatServer
import com.bravarex.chat.R
import com.bravarex.chat.security.waitFor
import kotlinx.coroutines.runBlocking
import message.MessageContent
import app.repository.GroupRepository
import org.junit.After
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.DatabaseProvider

/** The group's owner mutes a member from the member's message: its menu, then a mute time. */
@RunWith(RobolectricTestRunner::class)
class MuteMemberTest {
    private val server = ChatServer().start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun mutesTheSenderOfAMessage() {
        // Destructures the setup: the first part supplies the chat's intent, then the group id and
        // the friend who sent the message; the third part is unused.
        val (first, gid, _, friend) = server.openGroupChat()
        val db = DatabaseProvider.getDatabase()
        // Channel type 1 puts the message in the group's chat, from the friend to the group id.
        runBlocking { db.messageDao().insert(ChatMessage(7, "m7", 1, friend, gid, 1000, 2, 1, MessageContent().apply { content = "hi all" }, null, null), 1, false) }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, first.intent).setup().get()
        waitFor("the message, the owner's role and the group's name") {
            chat.texts().contains("hi all") && chat.viewModel.conversationState.value?.getRole() == 2 && chat.title == "Team"
        }
        chat.chooseFromMenu(chat.texts().indexOf("hi all"), R.string.chat_popup_option_mute)
        waitFor("the mute times") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow is com.bravarex.chat.widget.MutePopupWindow }
        val times = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as LinearLayout
        (0 until times.childCount).map { times.getChildAt(it) as TextView }.first { it.text == chat.getString(R.string.chat_10_minute) }.performClick()
        val groups = GlobalContext.get().get<GroupRepository>()
        // A missing member reads as muteTime 0, which is never in the future, so the wait simply
        // goes on.
        waitFor("the mute") { (runBlocking { groups.getGroupUser(server.url(), gid.toLong(), friend) }.dataOrNull()?.muteTime ?: 0) > System.currentTimeMillis() }
    }
}
