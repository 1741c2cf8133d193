package app.repository

import app.message2.DomainConfig
import chain33.ChainNode
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.app.logIn
import contact.ContactManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.DatabaseProvider
import result.Result

/** Friends and black lists on the chain node (the CONTRACT host), through the repositories the app's Koin holds. */
@RunWith(RobolectricTestRunner::class)
class ContractChainTest {
    private val node = ChainNode().start()
    private val friend = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"

    @After
    fun stop() = node.shutdown()

    private fun start() = Robolectric.buildActivity(SplashActivity::class.java).setup().also {
        DomainConfig.updateContractUrl(node.url())
    }.let { logIn() }

    @Test
    fun aFriendAndAServerGroupAddedOnTheChainAreReadBack() = runBlocking {
        val me = start().address!!
        val koin = GlobalContext.get()
        val contacts = koin.get<ContactManager>()
        val repository = koin.get<ContractRepository>()

        // Written by a signed transaction that the node applies...
        assertTrue(repository.addFriends(listOf(friend), listOf("work"), "Bob") is Result.Success)
        assertEquals(listOf(friend), node.friendsOf(me))
        // ...read back from the node's friend list, and kept in the database with the remark.
        val friends = repository.getRelativeUser(1)
        assertEquals(listOf(friend), friends.map { it.address })
        assertEquals(listOf("work"), friends[0].groups)
        assertEquals("Bob", contacts.getUserInfo(friend).remark)
        assertEquals(1, DatabaseProvider.getDatabase().friendUserDao().getUserDetail(friend)!!.flag)

        // Blocking adds to the black list, and deleting the friend leaves it there.
        assertTrue(repository.blockUser(listOf(friend)) is Result.Success)
        assertTrue(repository.deleteFriends(listOf(friend)) is Result.Success)
        assertEquals(emptyList<String>(), repository.getRelativeUserAddress(me, "", 1).map { it.friendAddress })
        assertEquals(listOf(friend), repository.getRelativeUserAddress(me, "", 2).map { it.friendAddress })
        assertEquals(2, DatabaseProvider.getDatabase().friendUserDao().getUserDetail(friend)!!.flag)

        // A list longer than a page (PAGE_SIZE * 2) is read page after page, to its end.
        val many = (1..41).map { org.bitcoinj.core.Base58.encodeChecked(0, ByteArray(20) { _ -> it.toByte() }) }
        assertTrue(repository.addFriends(many, emptyList(), "") is Result.Success)
        assertEquals(many.sorted(), repository.getRelativeUserAddress(me, "", 1).map { it.friendAddress })

        // The account's server groups: added, then edited, as the server management screens send them.
        val url = "http://127.0.0.1:9/"
        assertTrue(repository.transaction(ModifyServerGroupLambda(repository, listOf(ServerGroupInfo("", 1, "Home", url)))) is Result.Success)
        val id = repository.getServerGroup().single().id
        assertTrue(repository.transaction(ModifyServerGroupLambda(repository, listOf(ServerGroupInfo(id, 3, "Work", url)))) is Result.Success)
        assertEquals(listOf(Server(id, "Work", url)), repository.getServerGroup().map { Server(it.id, it.name, it.address) })
        // ...and kept as the account's servers.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(Server(id, "Work", url)), repository.current.value!!.servers)
    }
}
