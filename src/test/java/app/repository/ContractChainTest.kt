package app.repository

import app.message2.DomainConfig
import app.transaction.source.GroupApi
import app.transaction.source.TransactionSource
import chain33.ChainNode
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.app.logIn
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import contact.ContactManager
import hex.HexUtils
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
import walletapi.Walletapi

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
    fun aFriendAddedOnTheChainIsReadBack() = runBlocking {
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
        assertEquals(0, DatabaseProvider.getDatabase().friendUserDao().getUserDetail(friend)!!.flag)
    }

    @Test
    fun theNodeRefusesWhatTheAccountDidNotSign() = runBlocking {
        val me = start().address!!
        val koin = GlobalContext.get()
        val raw = Walletapi.hexTobyte(koin.get<GroupApi>().createGroup(listOf(friend), 1, emptyList()).data())
        // The account's public key, with another key's signature.
        val other = Walletapi.newWalletFromMnemonic_v2("BTY", com.bravarex.chat.app.TEST_MNEMONIC).newKeyPriv(1)
        val signature = ByteString.newOutput().also {
            CodedOutputStream.newInstance(it).apply {
                writeInt32(1, 1)
                writeBytes(2, ByteString.copyFrom(Walletapi.hexTobyte(koin.get<settings.AppSettings>().loginInfo.keyPair.publicKey)))
                writeBytes(3, ByteString.copyFrom(Walletapi.chatSign(raw, other)))
                flush()
            }
        }.toByteString()
        val tx = ByteString.newOutput().also {
            CodedOutputStream.newInstance(it).apply { writeRawBytes(raw); writeBytes(3, signature); flush() }
        }.toByteString().toByteArray()

        val sent = koin.get<TransactionSource>().api.sendTransaction(HexUtils.toHexString(tx))
        assertEquals("ErrSign", (sent as Result.Failure).exception.message)
        assertEquals(emptyList<String>(), node.friendsOf(me))
    }
}
