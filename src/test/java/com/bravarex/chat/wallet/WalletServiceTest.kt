/*
 * Exercises the WalletService that ARouter returns for /wallet/service. openWallet logs in, points
 * the wallet and contract hosts at the node, funds BTY and imports the test mnemonic through the
 * service. The first test checks that the account tab refreshes the stored balance and that
 * logging out closes the wallet. The second asks the service for chain addresses, a transaction by
 * hash and assets, and feeds a received transfer message through the ProtocolProcessor. The third
 * checks the receive-code screen. Each test starts its own ChainNode and ChatServer, and stop
 * closes the wallet and shuts both.
 */
package com.bravarex.chat.wallet

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.message2.DomainConfig
import app.processor.ProtocolProcessor
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import dtalk.proto.Api
import prefs.DatabaseProvider
import chain33.ChainNode
import chatserver.ChatServer
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.account.openAccountTab
import com.bravarex.chat.account.readQr
import com.bravarex.chat.app.TEST_MNEMONIC
import com.bravarex.chat.app.logIn
import com.bravarex.chat.router.wallet.WalletService
import com.bravarex.chat.security.waitFor
import com.bravarex.chat.wallet.ui.WalletCodeActivity
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.alpha.EmptyWallet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import repository.WalletRepository
import result.Result

/** The wallet's service (/wallet/service) as the account tab and other modules use it, and the receive code. */
@RunWith(RobolectricTestRunner::class)
class WalletServiceTest {
    private val node = ChainNode().start()
    private val chat = ChatServer().start()

    @After
    fun stop() {
        BWallet.get().close()
        node.shutdown()
        chat.shutdown()
    }

    /**
     * ARouter resolves the path to its provider; the cast fails the test if that provider is not a
     * WalletService.
     */
    private fun service() = ARouter.getInstance().build("/wallet/service").navigation() as WalletService

    /** Logs in with [coins] BTY units on the node (the wallet and contract host) and opens the wallet through the service. */
    private fun openWallet(coins: Long): String {
        val address = logIn().address!!
        DomainConfig.setWalletUrl(node.url())
        DomainConfig.updateContractUrl(node.url())
        node.fund(address, "coins", "BTY", coins)
        // importMnem is suspending, hence runBlocking; the three trailing arguments are passed as
        // empty strings.
        runBlocking { service().importMnem(TEST_MNEMONIC, "", "", "") }
        return address
    }

    /**
     * single() fails unless exactly one stored coin is named BTY, so it also checks that the
     * import added BTY once.
     */
    private fun storedBty() = BWallet.get().getAllCoins().single { it.name == "BTY" }

    @Test
    fun theAccountTabRefreshesTheWalletAndLogOutClosesIt() {
        val me = openWallet(100_000_000)
        // The test expects this funding to add to the first: 1 + 2 BTY gives the "3" awaited
        // below.
        node.fund(me, "coins", "BTY", 200_000_000)
        // The tab refreshes the wallet after the team config, which waits for the chat server's module states.
        DomainConfig.updateChatUrl(chat.url())
        val (_, tab) = openAccountTab()
        // The tab must run its refresh after the chat URL is set, which is why updateChatUrl comes
        // before openAccountTab.
        waitFor("the balance refreshed") { storedBty().balance == "3" }
        tab.findViewById<View>(com.bravarex.chatpro.R.id.exit_login).performClick()
        // The logout click opens a dialog whose tv_right button completes the logout; only then
        // must the wallet be EmptyWallet again.
        ShadowDialog.getLatestDialog().findViewById<View>(com.bravarex.chatpro.R.id.tv_right).performClick()
        waitFor("the wallet closed") { BWallet.get().current.value is EmptyWallet }
    }

    @Test
    fun theServiceGivesTheChainAddressesAssetsAndATransactionByItsHashAlsoToAReceivedTransferMessage() {
        val me = openWallet(1_000_000_000)
        val service = service()
        runBlocking {
            // Even with an empty map the node's "chain.BTY" field must end up holding the
            // account's own address.
            service.updateChainAddress(emptyMap())
            assertEquals(me, node.fieldOf(me, "chain.BTY"))
            GlobalContext.get().get<settings.AppSettings>().updatePassword(TEST_MNEMONIC, "pass1234")
            // The cast to Result.Success fails the test on any Failure; data is the transaction
            // hash used below.
            val hash = (GlobalContext.get().get<WalletRepository>()
                .transfer(OTHER, storedBty(), 1.5, 0.001, "pass1234", "") as Result.Success).data
            // getOrThrow turns a failed lookup into an exception, so the test stops here if the
            // hash is unknown.
            val tx = service.getTransactionByHash("BTY", hash, "BTY").getOrThrow()
            assertEquals(OTHER, tx.to)
            assertEquals("1.5", tx.value)
            // The same transfer's chat message, received: its transaction's status is looked up through the service.
            val body = Msg.Transfer.newBuilder().setTransferId(hash).setChain("BTY").setPlatform("bty").setPayer(me).setPayee(OTHER)
                .setAmount("1.5").build().toByteString()
            // Feeds the transfer as a received chat message, as the connection would; log id 9 is
            // the key the wait below reads back.
            GlobalContext.get().get<ProtocolProcessor>().process("conn", Api.Proto.newBuilder().setEventType(Biz.EventType.message.number)
                .setBody(Biz.Message.newBuilder().setLogId(9).setMsgId("m9").setFrom(me).setTarget(OTHER)
                    .setMsgType(Biz.MessageType.Transfer).setDatetime(System.currentTimeMillis()).setMsg(body).build().toByteString()).build())
            // The processor must look up the transaction and store its status on message 9; "1" is
            // the status the test expects for this sent transfer.
            waitFor("the received transfer's status") { runBlocking { DatabaseProvider.getDatabase().messageDao().getMessage(9) }?.msg?.status == "1" }
            service.refresh()
            // After refresh the balance is 10 − 1.5 − 0.001 fee = 8.499 BTY.
            assertEquals("8.499", service.getModuleAssets(me).single { it.name == "BTY" }.balance)
        }
    }

    @Test
    fun theReceiveCodeShowsAndCopiesTheCoinsAddress() {
        // Zero coins still gives a stored BTY coin with an address, which is all the receive
        // screen needs.
        val me = openWallet(0)
        // The stored coin travels as the "coin" extra, and the screen takes its address from it.
        val intent = Intent(RuntimeEnvironment.getApplication(), WalletCodeActivity::class.java).putExtra("coin", storedBty())
        val screen = Robolectric.buildActivity(WalletCodeActivity::class.java, intent).setup().get()
        assertEquals(me, screen.findViewById<TextView>(R.id.tv_address).text.toString())
        // readQr decodes the shown code image, which must carry the same address as the text.
        assertEquals(me, readQr(screen.findViewById(R.id.iv_code)))
        screen.findViewById<View>(R.id.tv_copy).performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy must put the address as the clipboard's first item.
        assertEquals(me, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    private companion object {
        const val OTHER = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"
    }
}
