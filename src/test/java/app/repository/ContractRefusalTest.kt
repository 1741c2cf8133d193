/*
 * Two refusals by the chain node, checked on the node and in the database. First, a raw group
 * transaction is built and given a hand-encoded signature that carries the account's public key
 * but is made with a different key, and it is sent without going through the repository; the node
 * answers "ErrSign" and the account gains no friend. Second, the repository's own signed
 * add-friends call, with one malformed address, comes back as a failure carrying
 * "ErrInvalidAddress". start() must run first, since it points the contract URL at this node and
 * logs in.
 */
package app.repository

import app.message2.DomainConfig
import app.transaction.source.GroupApi
import app.transaction.source.TransactionSource
import chain33.ChainNode
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.app.logIn
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import hex.HexUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.DatabaseProvider
import result.Result
import walletapi.Walletapi

/** What the chain node (the CONTRACT host) refuses: a transaction the account did not sign, an action the contract does not allow. */
@RunWith(RobolectricTestRunner::class)
class ContractRefusalTest {
    private val node = ChainNode().start()
    private val friend = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"

    @After
    fun stop() = node.shutdown()

    /**
     * The activity is set up first, then the contract URL is changed, and only then does logIn
     * run, so that login already uses this node's URL; the value returned is logIn's result.
     */
    private fun start() = Robolectric.buildActivity(SplashActivity::class.java).setup().also {
        DomainConfig.updateContractUrl(node.url())
    }.let { logIn() }

    @Test
    fun theNodeRefusesWhatTheAccountDidNotSignOrTheContractDoesNotAllow() = runBlocking {
        val me = start().address!!
        val koin = GlobalContext.get()
        // The unsigned transaction bytes, which createGroup returns as hex.
        val raw = Walletapi.hexTobyte(koin.get<GroupApi>().createGroup(listOf(friend), 1, emptyList()).data())
        // The account's public key, with another key's signature.
        val other = Walletapi.newWalletFromMnemonic_v2("BTY", com.bravarex.chat.app.TEST_MNEMONIC).newKeyPriv(1)
        // The signature message is written field by field in protobuf wire format: field 1 holds
        // 1, field 2 the logged-in account's public key, and field 3 a signature over raw made
        // with the other key, so key and signature do not match.
        val signature = ByteString.newOutput().also {
            CodedOutputStream.newInstance(it).apply {
                writeInt32(1, 1)
                writeBytes(2, ByteString.copyFrom(Walletapi.hexTobyte(koin.get<settings.AppSettings>().loginInfo.keyPair.publicKey)))
                writeBytes(3, ByteString.copyFrom(Walletapi.chatSign(raw, other)))
                flush()
            }
        }.toByteString()
        // Appending field 3 after the encoded transaction sets that field when the bytes are
        // parsed, which is how protobuf merges trailing fields; the transaction itself is left
        // unchanged.
        val tx = ByteString.newOutput().also {
            CodedOutputStream.newInstance(it).apply { writeRawBytes(raw); writeBytes(3, signature); flush() }
        }.toByteString().toByteArray()

        // Sent straight through the transaction source's API, so the repository never signs it.
        val sent = koin.get<TransactionSource>().api.sendTransaction(HexUtils.toHexString(tx))
        assertEquals("ErrSign", (sent as Result.Failure).exception.message)
        assertEquals(emptyList<String>(), node.friendsOf(me))

        // Signed, but refused by the contract (receipt ty 1): a failure, and nothing is stored.
        val refused = koin.get<ContractRepository>().addFriends(listOf(friend, "1NotAnAddress"), emptyList(), "")
        // The whole transaction is refused, so the valid friend is stored neither on the node nor
        // in the database.
        assertEquals("ErrInvalidAddress", (refused as Result.Failure).exception.message)
        assertEquals(emptyList<String>(), node.friendsOf(me))
        assertEquals(null, DatabaseProvider.getDatabase().friendUserDao().getUserDetail(friend))
    }
}
