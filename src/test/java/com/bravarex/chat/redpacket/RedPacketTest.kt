/*
 * Drives red packets end to end against a local chain node and chat server, both shut down after
 * each test. packetMessage funds the sender, creates a packet on the node and returns the chat
 * message carrying the packet's private key. open routes to the packet dialog on a bare host
 * activity and taps open. Each test sets up the splash activity, logs in and points the contract
 * URL at the node before any packet is touched. It then checks node balances after claims,
 * refusals or refunds.
 */
package com.bravarex.chat.redpacket

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.chat.data.ChatMessage
import app.message2.DomainConfig
import app.processor.ProtocolProcessor
import com.bravarex.chat.conversation.ChatActivity
import dtalk.biz.Biz
import dtalk.biz.msg.Msg
import dtalk.proto.Api
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import chain33.ChainNode
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.app.logIn
import com.bravarex.chat.redpacket.dialog.RedPacketDialogFragment
import com.bravarex.chat.redpacket.ui.RedPacketViewModel
import com.bravarex.chat.security.waitFor
import hex.HexUtils
import message.MessageContent
import org.bitcoinj.core.ECKey
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravarex.chat.account.awaitStarted
import com.bravarex.chat.account.openAccountTab
import com.bravarex.chat.account.AccountFragment
import com.bravarex.chat.biz.base.MODULE_RED_PACKET
import chatserver.ChatServer
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import com.bravarex.chat.redpacket.ui.RedPacketDetailActivity
import com.bravarex.chat.redpacket.ui.RedPacketRecordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Red packets from their chat message, claimed on the stand-in Chain33 node as the CONTRACT host. */
@RunWith(RobolectricTestRunner::class)
class RedPacketTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh node and chat server.
     */
    private val node = ChainNode().start()
    private val chat = ChatServer().start()
    private val sender = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"

    @After
    fun stop() {
        chat.shutdown()
        node.shutdown()
    }

    /** The red packet message of a packet of 3 BTY in [count] shares, sent a minute ago; its key travels in the message. */
    private fun packetMessage(count: Int, expireSeconds: Long): ChatMessage {
        // Funds the sender again on every call, so 1_000_000_000 always covers the 300_000_000
        // packet even when one test creates two packets.
        node.fund(sender, "coins", "BTY", 1_000_000_000)
        val key = ECKey()
        // 300_000_000 is split into count shares: with 2 shares one claim yields 150_000_000, with
        // 1 share 300_000_000. A negative expireSeconds such as -10 creates a packet already past
        // expiry.
        val id = node.createRedPacket(sender, key.publicKeyAsHex, 300_000_000, count, expireSeconds)
        val content = MessageContent().apply {
            // The private key goes hex-encoded into the content, paired with the public key the
            // packet was created with.
            packetId = id; wish = "best wishes"; senderName = "sender"; privateKey = HexUtils.toHexString(key.privKeyBytes)
            senderUserKey = sender; channelId = sender
        }
        return ChatMessage(1, "m1", 0, sender, "me", System.currentTimeMillis() - 60_000, 2, 12, content, null, null)
    }

    /** Opens the packet's dialog as the chat routes it, and taps open. */
    private fun open(message: ChatMessage): RedPacketDialogFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ARouter.getInstance().build("/red_packet/red_packet_dialog").withString("packetId", message.msg.packetId)
            .withSerializable("message", message).navigation(host) as RedPacketDialogFragment
        dialog.show(host.supportFragmentManager, "red")
        // Idling the main looper lets the dialog's view be created before the open button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.binding.ivOpen.performClick()
        return dialog
    }

    @Test
    fun openingAPacketClaimsAShareIntoTheWallet() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val me = logIn().address!!
        // From here on the node serves as the contract host, before any packet is opened.
        DomainConfig.updateContractUrl(node.url())
        // The packet's message arrives from the sender; the chat with the sender shows it, and tapping it opens the packet.
        val sent = packetMessage(2, 3600)
        // Builds the packet body from the created packet's id and token, as a received message
        // carries it.
        val body = Msg.RedPacket.newBuilder().setPacketId(sent.msg.packetId).setWish("best wishes").setSenderName("sender")
            .setToken(sent.msg.token).build().toByteString()
        runBlocking {
            // Feeds the event to the protocol processor as if it arrived on a connection named
            // "conn". This puts the packet in the chat with the sender, which then shows exactly
            // one row.
            GlobalContext.get().get<ProtocolProcessor>().process("conn", Api.Proto.newBuilder().setEventType(Biz.EventType.message.number)
                .setBody(Biz.Message.newBuilder().setChannelType(0).setLogId(7).setMsgId("m7").setFrom(sender).setTarget(me)
                    .setMsgType(Biz.MessageType.RedPacket).setDatetime(System.currentTimeMillis() - 60_000).setMsg(body).build().toByteString()).build())
        }
        // channelType 0 matches the channel type of the fed message.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("address", sender).putExtra("channelType", 0)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        waitFor("the packet's row") { chat.binding.rvMessage.childCount == 1 }
        chat.binding.rvMessage.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking the row shows the dialog under the tag "red_packet", which is how the test
        // finds it.
        val dialog = chat.supportFragmentManager.findFragmentByTag("red_packet") as RedPacketDialogFragment
        dialog.binding.ivOpen.performClick()
        assertEquals("best wishes", dialog.binding.tvRemark.text.toString())
        // Two shares of 300_000_000 give this account 150_000_000 in its coins balance.
        waitFor("the share in the wallet") { node.balanceOf(me, "coins", "BTY") == 150_000_000L }
        // Waits for the view model's error value 6 before checking the message's status 5 and that
        // the account's redpacket balance is left at 0.
        waitFor("the claim's end") { dialog.viewModel.errorLiveData.value == 6 }
        assertEquals(5, dialog.message!!.msg.redPacketStatus)
        assertEquals(0L, node.balanceOf(me, "redpacket", "BTY"))
    }

    @Test
    fun anExpiredAnEmptyAndAnAlreadyClaimedPacketEachShowTheAppsMessage() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        DomainConfig.updateContractUrl(node.url())
        val other = "legal winner thank year wave sausage worth useful legal winner thank yellow"
        // Each refusal shows its toast and dismisses the dialog, so isAdded must be false
        // afterwards.
        fun shows(text: String, dialog: RedPacketDialogFragment) {
            waitFor("the message $text") { ShadowToast.showedToast(text) }
            assertEquals(false, dialog.isAdded)
        }
        // One share, taken by another account: the packet is empty for this one.
        val single = packetMessage(1, 3600)
        // logIn with a mnemonic switches the current account; this other account claims the single
        // share first.
        val taker = logIn(other).address!!
        val claim = open(single)
        // With only one share, the taker's 300_000_000 empties the packet.
        waitFor("the other's claim") { claim.viewModel.errorLiveData.value == 6 && node.balanceOf(taker, "coins", "BTY") == 300_000_000L }
        val me = logIn().address!!
        // The same message is opened again, now as the default account.
        shows("红包已领完", open(single))
        assertEquals(0L, node.balanceOf(me, "coins", "BTY"))
        // The account that took it cannot take it again.
        logIn(other)
        shows("红包已领取", open(single))
        // The repeated attempt leaves the taker with just the one share.
        assertEquals(300_000_000L, node.balanceOf(taker, "coins", "BTY"))
        // Past its expiry nothing is claimed.
        logIn()
        // A new packet with -10 seconds of expiry is expired from the start.
        shows("红包已过期", open(packetMessage(2, -10)))
        assertEquals(0L, node.balanceOf(me, "coins", "BTY"))
    }

    @Test
    fun theSenderGetsTheRestOfAnExpiredPacketBack() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val me = logIn().address!!
        DomainConfig.updateContractUrl(node.url())
        node.fund(me, "coins", "BTY", 1_000_000_000)
        // Funded with 1_000_000_000 and sending an already-expired 300_000_000 packet, the account
        // must end with the full 1_000_000_000 in coins and nothing under redpacket.
        val id = node.createRedPacket(me, ECKey().publicKeyAsHex, 300_000_000, 2, -10)
        val viewModel = GlobalContext.get().get<RedPacketViewModel>()
        // The packet's detail is fetched blocking and handed to backRedPacket; success reports the
        // packet id.
        viewModel.backRedPacket(runBlocking { viewModel.repository.fetchRedPacketDetail(id) }.data())
        waitFor("the refund") { viewModel.successLiveData.value == id }
        assertEquals(1_000_000_000L to 0L, node.balanceOf(me, "coins", "BTY") to node.balanceOf(me, "redpacket", "BTY"))
    }

    @Test
    fun theAccountMenuOpensTheRecordsAndASentPacketsDetailRefundsItsRest() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val me = logIn().address!!
        DomainConfig.updateContractUrl(node.url())
        node.fund(me, "coins", "BTY", 1_000_000_000)
        node.createRedPacket(me, ECKey().publicKeyAsHex, 300_000_000, 2, -10)
        // With the red packet module on (as the chat server reports it to the account tab), its records are the menu's first entry.
        chat.modules[MODULE_RED_PACKET] = true
        DomainConfig.updateChatUrl(chat.url())
        GlobalContext.get().get<RetrofitUrlManager>().putDomain("CHAT", chat.url())
        val (main, tab) = openAccountTab()
        val account = main.supportFragmentManager.findFragmentByTag("/main/account") as AccountFragment
        // Only once the module state has arrived is the records item first in the menu.
        waitFor("the records entry") { account.menuItems.firstOrNull() == account.redPacketItem }
        val menu = tab.findViewById<RecyclerView>(com.bravarex.chat.R.id.rv_menu)
        // Measures 1080 wide exactly and up to 1920 high, lays out, then returns the row at the
        // position; it throws if that row was not laid out.
        fun RecyclerView.row(position: Int): View {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, 1920)
            return findViewHolderForAdapterPosition(position)!!.itemView
        }
        menu.row(0).performClick()
        // awaitStarted supplies the Intent the menu click started.
        val records = Robolectric.buildActivity(RedPacketRecordActivity::class.java, awaitStarted()).setup().get()
        records.binding.tvSent.performClick()
        // tvSent switches to sent records; recordType 1 with one entry means the list holds the
        // single sent packet.
        waitFor("the sent packet") { records.fragment.mAdapter.data.size == 1 && records.fragment.recordType == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        records.fragment.binding.rvRecords.row(0).performClick()
        var started: Intent? = null
        // nextStartedActivity removes each Intent it returns, so Intents for other screens are
        // dropped. Polling goes on until one for the detail screen is captured.
        waitFor("the detail") { shadowOf(records).nextStartedActivity?.takeIf { it.component?.className == RedPacketDetailActivity::class.java.name }?.also { started = it } != null }
        val detail = Robolectric.buildActivity(RedPacketDetailActivity::class.java, started).setup().get()
        // The expired status text and the back button appear together once the packet is loaded.
        waitFor("the expired packet") { detail.binding.tvStatus.text.toString() == "已过期" && detail.binding.tvBack.visibility == View.VISIBLE }
        detail.binding.tvBack.performClick()
        // Clicking back refunds the packet; the status turns to the refunded text and the coins
        // return to 1_000_000_000.
        waitFor("the refund") { detail.binding.tvStatus.text.toString() == "已退回" }
        assertEquals(1_000_000_000L, node.balanceOf(me, "coins", "BTY"))
    }
}
