package app.repository

import app.message2.DomainConfig
import chatserver.ChatServer
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.app.logIn
import contact.ContactManager
import exception.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import result.Result

/** Groups on the chat server the user chose, through the GroupRepository that the app's Koin holds. */
@RunWith(RobolectricTestRunner::class)
class GroupServerTest {
    private val chat = ChatServer().start()
    private val friend = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"

    @After
    fun stop() = chat.shutdown()

    @Test
    fun aGroupCreatedOnTheChatServerIsReadBackByItsMembersOnly() = runBlocking {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        DomainConfig.updateChatUrl(chat.url())
        val me = logIn().address!!
        val koin = GlobalContext.get()
        val groups = koin.get<GroupRepository>()

        val id = groups.createGroup(chat.url(), "Team", listOf(friend)).data().id
        // Read back from the group's server (the one stored with the group), and kept in the database.
        val info = groups.getGroupInfo("", id).data()
        assertEquals("Team", info.name)
        assertEquals(me, info.owner!!.address)
        assertEquals(listOf(me, friend), info.members!!.map { it.address })
        assertTrue(info.key!!.length == 64)
        assertEquals(listOf(me, friend), groups.getGroupUserList("", id).data().map { it.address })
        assertEquals("Team", koin.get<ContactManager>().getGroupInfo(id.toString()).name)

        // Another account is no member: the server refuses it.
        logIn("legal winner thank year wave sausage worth useful legal winner thank yellow")
        val refused = groups.getGroupInfo(chat.url(), id)
        assertEquals(-10015, ((refused as Result.Failure).exception as ApiException).code)
        // A server that can't be reached gives a failure too.
        assertTrue(groups.getGroupInfo("http://127.0.0.1:9/", id) is Result.Failure)
    }
}
