/*
 * Holds the fixtures shared by the forwarding tests and five Robolectric tests, each of which
 * drives a chat screen against a ChatServer. openChatWith points the app at the server, waits for
 * the module states and logs in an account. It then seeds two friends and some history, opens the
 * chat and waits for the connection and the history. started and pickAndConfirm take the contact
 * picker the app launched, pick a row by name and accept the confirmation dialog. Each test ends
 * by parsing the single message the server recorded and checking its target, type and payload.
 */
package com.bravarex.chat.conversation

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConnectionManager
import app.chat.data.ChatMessage
import app.message2.DomainConfig
import app.message2.MessageSubscription
import app.processor.ProtocolProcessor
import dtalk.proto.Api
import chatserver.ChatServer
import com.bravarex.chat.R
import com.bravarex.chat.app.logIn
import com.bravarex.chat.app.logOut
import com.bravarex.chat.contact.ContactInfoActivity
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.security.waitFor
import com.bravarex.chat.ui.ContactSelectActivity
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import kotlinx.coroutines.runBlocking
import message.MessageContent
import model.ContactError
import org.junit.After
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.router.biz.BizService
import config.AppConfigHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.DatabaseProvider

/** Alice's chat with Bob (Bob's texts [texts]), Bob and Carol her friends on the stand-in server, with a session each. */
internal fun ChatServer.openChatWith(bob: String, vararg texts: String): ChatActivity {
val app = RuntimeEnvironment.getApplication()
    // The chat URL is set first, so the connection awaited at the end is to this server's url().
    DomainConfig.updateChatUrl(url())
    // App's start asks the chat server for the module states (the team lookup of a picked friend waits for them).
    (ARouter.getInstance().build("/biz/service").navigation() as BizService).preload()
    waitFor("the module states") { AppConfigHolder.ready.get() }
    // The account logged in here owns the chat; its address is the target of every history message
    // seeded below.
    val me = logIn().address!!
    val db = DatabaseProvider.getDatabase()
    runBlocking {
        // Both friends get one server entry at this server's URL; the picker lists them by these
        // names.
        db.friendUserDao().insertFriends(listOf(bob to "Bob", "1CarolAddress" to "Carol").map {
            ContactError(it.first, it.second, "", "", 1, listOf(Server("1", "default", url())), emptyList(), emptyMap())
        })
        // Log ids run 1, 2, … with datetimes 1000, 1001, … and msgIds "m0", "m1", …; for "one",
        // "two", "three" that is ids 1 to 3 at 1000 to 1002.
        texts.forEachIndexed { i, text ->
            db.messageDao().insert(ChatMessage(i + 1L, "m$i", 0, bob, me, 1000L + i, 2, 1, MessageContent().apply { content = text }, null, null), 1, false)
        }
        // This message gives Carol a session too, so the picker shows two rows, Bob's and Carol's;
        // its datetime of 900 puts it before Bob's history.
        db.messageDao().insert(ChatMessage(9, "c9", 0, "1CarolAddress", me, 900, 2, 1, MessageContent().apply { content = "hi" }, null, null), 1, false)
    }
    val chat = Robolectric.buildActivity(ChatActivity::class.java,
        Intent(app, ChatActivity::class.java).putExtra("address", bob).putExtra("name", "Bob")).setup().get()
    val manager = GlobalContext.get().get<ConnectionManager>()
    // Waits until the ConnectionManager holds a connected connection to this server, so that sends
    // reach it.
    waitFor("connected") { manager.getConnection(url())?.isConnected() == true }
    // The history must be on screen in the given order before the chat is returned.
    waitFor("the history") { chat.texts() == texts.toList() }
    return chat
}

/** The activity the app started last (the picker, through ARouter from the Application). */
internal fun started(): Intent {
val app = RuntimeEnvironment.getApplication()
    var intent: Intent? = null
    // nextStartedActivity removes and returns the oldest start not yet taken, so an earlier start
    // that no one took would be returned here instead of the picker.
    waitFor("the picker") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
    return intent!!
}

/** The contact picker the chat started, its rows shown; picks the row named [name] and confirms. */
internal fun pickAndConfirm(started: Intent, name: String, rows: Int = 2): ContactSelectActivity {
    // Robolectric only records activity starts, so the picker is built here from the recorded
    // intent.
    val picker = Robolectric.buildActivity(ContactSelectActivity::class.java, started).setup().get()
    val list = picker.findViewById<RecyclerView>(R.id.rv_session_contact)
    // rows defaults to 2, the two sessions that openChatWith seeds; a caller with an extra session
    // passes its own count.
    waitFor("the rows") { list.childCount == rows }
    (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<android.widget.TextView>(R.id.tv_name).text.toString() == name }.performClick()
    // Picking a row opens an AlertDialog, and only its positive button sends.
    waitFor("the confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    return picker
}

/** A message forwarded from its menu, through the contact picker (one test a class: the database readers keep the first Koin). */
@RunWith(RobolectricTestRunner::class)
class ForwardTest {
    private val server = ChatServer().start()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.shutdown()

    @Test
    fun forwardsAMessageToAFriend() {
        val chat = server.openChatWith("1BobAddress", "see you at noon")
        // Opens the menu of row 0, the only history text, and takes its forward entry.
        chat.chooseFromMenu(0, R.string.chat_popup_option_forward)
        pickAndConfirm(started(), "Carol")
        waitFor("the server's copy") { server.messages().isNotEmpty() }
        val sent = Biz.Message.parseFrom(server.messages().single().message)
        // The target and the text's content are compared as one pair, so a mismatch shows both.
        assertEquals("1CarolAddress" to "see you at noon", sent.target to Msg.Text.parseFrom(sent.msg).content)
        // It came from Alice's chat with Bob.
        assertEquals("1BobAddress", sent.source.target.id)
    }
}

/** A message forwarded to a group Alice made with Bob: it goes to the group, on the group's server. */
@RunWith(RobolectricTestRunner::class)
class GroupForwardTest {
    private val server = ChatServer().start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun forwardsAMessageToAGroup() {
        val chat = server.openChatWith("1BobAddress", "see you at noon")
        val groups = GlobalContext.get().get<com.bravarex.chat.group.GroupViewModel>()
        // Creates the group on this server with the peer as its member; the view model's groupInfo
        // fills in once the server answers.
        groups.createGroup(server.url(), "Team", listOf("1BobAddress"))
        waitFor("the group") { groups.groupInfo.value != null }
        // The group id, as a string, is the target address of the group's messages.
        val gid = groups.groupInfo.value!!.id.toString()
        // The group's session: Bob wrote in it.
        runBlocking { DatabaseProvider.getDatabase().messageDao().insert(ChatMessage(20, "g1", 1, "1BobAddress", gid, 950, 2, 1, MessageContent().apply { content = "hello team" }, null, null), 1, false) }
        chat.chooseFromMenu(0, R.string.chat_popup_option_forward)
        // The group's session adds a third row to the two seeded ones.
        pickAndConfirm(started(), "Team", rows = 3)
        waitFor("the server's copy") { server.messages().isNotEmpty() }
        val sent = Biz.Message.parseFrom(server.messages().single().message)
        // Channel type 1 is the same value the group message above was inserted with, while the
        // seeded one-to-one messages use 0.
        assertEquals(Triple(1, gid, Biz.MessageType.Text), Triple(sent.channelType, sent.target, sent.msgType))
    }
}

/** A file's row opens its detail screen (/main/file_detail), whose title bar action forwards it. */
@RunWith(RobolectricTestRunner::class)
class FileForwardTest {
    private val server = ChatServer().start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun aFileRowOpensItsDetailWhoseActionForwardsIt() {
        val chat = server.openChatWith("1BobAddress", "the notes")
        // notify is set to false on the file message before it is added.
        val file = ChatMessage(30, "f1", 0, "1BobAddress", chat.viewModel.address!!, 1500, 2, Biz.MessageType.File.number,
            MessageContent().apply { fileName = "notes.txt"; fileSize = 9; fileMd5 = "0a1b"; url = "http://files/notes.txt" }, null, null).apply { notify = false }
        // addMessage puts the file into the open chat as a second row, after the single history
        // text.
        runBlocking { MessageSubscription.addMessage(file) }
        waitFor("the file's row") { chat.binding.rvMessage.childCount == 2 }
        chat.binding.rvMessage.getChildAt(1).performClick()
        var opened: Intent? = null
        // The detail screen is started from the chat activity, so its start is recorded on the
        // chat's shadow and not on the application's.
        waitFor("the detail") { shadowOf(chat).nextStartedActivity?.also { opened = it } != null }
        val detail = Robolectric.buildActivity(com.bravarex.chat.ui.FileDetailActivity::class.java, opened).setup().get()
        assertEquals("notes.txt", detail.findViewById<android.widget.TextView>(R.id.tv_file_name).text.toString())
        detail.findViewById<android.view.View>(R.id.layout_right).performClick()
        var picker: Intent? = null
        // The picker is started from the detail screen, so started() would not see it; it is taken
        // from the detail's shadow instead.
        waitFor("the picker") { shadowOf(detail).nextStartedActivity?.also { picker = it } != null }
        pickAndConfirm(picker!!, "Carol")
        waitFor("the server's copy") { server.messages().isNotEmpty() }
        val sent = Biz.Message.parseFrom(server.messages().single().message)
        // The file is checked by target, message type and the name inside its Msg.File payload.
        assertEquals(Triple("1CarolAddress", Biz.MessageType.File, "notes.txt"), Triple(sent.target, sent.msgType, Msg.File.parseFrom(sent.msg).name))
    }
}

/** Checked messages forwarded merged into one. */
@RunWith(RobolectricTestRunner::class)
class MergedForwardTest {
    private val server = ChatServer().start()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.shutdown()

    @Test
    fun forwardsSeveralMessagesMerged() {
        val chat = server.openChatWith("1BobAddress", "one", "two", "three")
        // Row 0's menu starts multi-select with that row already checked, as the expected items
        // below show.
        chat.chooseFromMenu(0, R.string.chat_popup_option_multiple_choose)
        waitFor("the check boxes") { chat.binding.rvMessage.getChildAt(2).findViewById<android.view.View>(R.id.cb_select).visibility == android.view.View.VISIBLE }
        // Checks row 2 ("three") and leaves "two" unchecked, so the merged items are "one" and
        // "three".
        chat.binding.rvMessage.getChildAt(2).performClick()
        chat.binding.llBatchForward.performClick()
        pickAndConfirm(started(), "Carol")
        waitFor("the server's copy") { server.messages().isNotEmpty() }
        val sent = Biz.Message.parseFrom(server.messages().single().message)
        assertEquals(Biz.MessageType.Forward to "1CarolAddress", sent.msgType to sent.target)
        // Each item carries its own message bytes, parsed here as text.
        val items = Msg.Forward.parseFrom(sent.msg).itemsList
        assertEquals(listOf("one", "three"), items.map { Msg.Text.parseFrom(it.msg).content })
        // An item keeps its original sender, the peer, rather than the account that forwarded it.
        assertEquals("1BobAddress", items[0].senderId)
    }
}

/** A contact card picked from the chat input's panel, sent, and opened by its receiver. */
@RunWith(RobolectricTestRunner::class)
class ContactCardTest {
    private val server = ChatServer().start()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.shutdown()

    @Test
    fun sendsAContactCardThatOpensAtTheReceiver() {
        val koin = GlobalContext.get()
        // The receiver's address is learned by logging in with its words and straight out again.
        val bob = logIn(BOB_WORDS).address!!
        logOut()
        val chat = server.openChatWith(bob, "whose number?")
        // tvMore opens the input's panel, which holds the card entry.
        chat.binding.chatInputView.binding.tvMore.performClick()
        chat.binding.tvInputCard.performClick()
        // The picker is started for a result, so its answer is passed back by hand below.
        val started = shadowOf(chat).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ContactSelectActivity::class.java, started.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_session_contact)
        waitFor("the friends") { list.childCount == 2 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tv_name).text.toString() == "Carol" }.performClick()
        // Here a pick finishes the picker with a result and shows no confirmation dialog.
        waitFor("the pick") { picker.isFinishing }
        // Robolectric does not deliver results on its own, so the picker's result intent is handed
        // to the chat.
        shadowOf(chat).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        waitFor("the server's copy") { server.messages().isNotEmpty() }
        val sent = Biz.Message.parseFrom(server.messages().single().message)
        // The card's id is the address of the contact picked, "1CarolAddress".
        assertEquals(Biz.MessageType.ContactCard to "1CarolAddress", sent.msgType to Msg.ContactCard.parseFrom(sent.msg).id)

        // Bob gets it: its row in his chat with Alice opens Carol's contact info.
        val alice = sent.from
        logOut()
        logIn(BOB_WORDS)
        runBlocking {
            // The recorded card reaches the receiver only by being handed to its
            // ProtocolProcessor.
            koin.get<ProtocolProcessor>().process("conn", Api.Proto.newBuilder().setEventType(Biz.EventType.message.number).setBody(sent.toByteString()).build())
        }
        val received = Robolectric.buildActivity(ChatActivity::class.java,
            Intent(app, ChatActivity::class.java).putExtra("address", alice)).setup().get()
        waitFor("the card") { received.mAdapter.data.any { it.msgType == Biz.MessageType.ContactCard.number } && received.binding.rvMessage.childCount > 0 }
        // The last child is the newest row, the card.
        received.binding.rvMessage.getChildAt(received.binding.rvMessage.childCount - 1).performClick()
        // ARouter starts it once its interceptors have run (the picker's start is still on the record before it).
        var opened: Intent? = null
        waitFor("the contact info") {
            generateSequence { shadowOf(received).nextStartedActivity }.lastOrNull()?.let { opened = it }
            opened?.component?.className == ContactInfoActivity::class.java.name
        }
        // The contact info screen receives the card's contact through its "address" extra.
        assertEquals("1CarolAddress", opened!!.getStringExtra("address"))
    }

    private companion object {
        /**
         * Logging in twice with these words must give the same account, since the test reads the
         * address from the first login and receives the card in the second.
         */
        const val BOB_WORDS = "legal winner thank year wave sausage worth useful legal winner thank yellow"
    }
}
