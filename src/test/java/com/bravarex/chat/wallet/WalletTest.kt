/*
 * Covers the wallet screens and WalletRepository against a ChainNode per test. openWallet logs in,
 * points the WALLET host at the node, funds BTY, builds the wallet home from the routed intent and
 * waits for BWallet to hold a real wallet. Tests that sign first store the mnemonic under
 * "pass1234". The tests check shown balances, the NFT tab, reopening a stored wallet, transfers
 * and their refusals, the transaction list and detail, adding, reordering and searching coins, and
 * the web page's bridge. The helper row finds a list row by its text, and started takes the next
 * started screen's intent. Teardown closes the wallet, shuts the node and clears stored coins and
 * wallets.
 */
package com.bravarex.chat.wallet

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.message2.DomainConfig
import chain33.ChainNode
import com.bravarex.chat.app.TEST_MNEMONIC
import com.bravarex.chat.app.logIn
import com.bravarex.chat.app.logOut
import com.bravarex.chat.app.navigate
import com.bravarex.chat.security.waitFor
import com.bravarex.chat.wallet.ui.WalletIndexActivity
import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.chat.wallet.ui.coins.AddCoinActivity
import com.bravarex.chat.wallet.ui.coins.ChainCoinFragment
import com.bravarex.chat.wallet.ui.transactions.TransactionDetailActivity
import com.bravarex.chat.wallet.ui.transactions.TransactionListFragment
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.alpha.EmptyWallet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import repository.WalletRepository
import result.Result
import settings.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The row of [list] whose [field] (the coin, tv_coin, unless named) shows [text]. */
internal fun row(list: RecyclerView?, text: String, field: Int = R.id.tv_coin): ViewGroup? = list?.let { rv ->
    (0 until rv.childCount).map { rv.getChildAt(it) as ViewGroup }.firstOrNull { it.findViewById<TextView>(field).text == text }
}

/** The wallet screens from the start, against the stand-in chain node as the WALLET host. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    /**
     * A fresh node per test instance, so balances from one test never reach another.
     */
    private val node = ChainNode().start()
    /**
     * Receiving address used by the transfer tests; it starts at 0 on the node.
     */
    private val other = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"

    @After
    fun stop() {
        BWallet.get().close()
        node.shutdown()
        // The stored wallets and coins live in the LitePal stand-in's memory, which outlives a test: start each afresh.
        org.litepal.LitePal.deleteAll(com.bravarex.wallet.sdk.db.entity.Coin::class.java)
        org.litepal.LitePal.deleteAll(com.bravarex.wallet.sdk.db.entity.PWallet::class.java)
    }

    /** The wallet home as the app opens it, for a logged-in account holding [coins] BTY (1e-8 units) on the node. */
    private fun openWallet(coins: Long): Pair<String, WalletIndexActivity> {
        val settings = logIn()
        DomainConfig.setWalletUrl(node.url())
        node.fund(settings.address!!, "coins", "BTY", coins)
        val app = RuntimeEnvironment.getApplication()
        // Only an "arrival" result leaves an intent for the wallet home on the application's
        // shadow.
        assertEquals("arrival", navigate(app, "/wallet/wallet_index").first)
        val home = Robolectric.buildActivity(WalletIndexActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("the wallet opened") { BWallet.get().current.value !is EmptyWallet }
        // The address and home are returned together so tests can read node balances and the
        // screen.
        return settings.address!! to home
    }

    /**
     * Returns null while the view or its text is missing, so waitFor keeps polling instead of
     * throwing.
     */
    private fun balanceShown(home: WalletIndexActivity) = home.findViewById<TextView>(R.id.tv_balance)?.text?.toString()

    @Test
    fun walletHomeShowsTheCoinBalancesOnTheNode() {
        val (_, home) = openWallet(1_250_000_000)
        // 1_250_000_000 units / 100_000_000 = 12.5 BTY.
        waitFor("BTY's balance shown") { balanceShown(home) == "12.5" }
    }

    @Test
    fun theNftTabSaysItIsNotSupportedYet() {
        val (_, home) = openWallet(100_000_000)
        // Selects the second page, the NFT one in this test.
        home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_assets).currentItem = 1
        // single() requires exactly one fragment on the home's manager; the pages are its child
        // fragments.
        val page = home.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<com.bravarex.chat.biz.base.EmptyFeatureFragment>().single()
        assertEquals(home.getString(R.string.biz_feature_unsupported), (page.requireView() as TextView).text.toString())
        // Resumed confirms it is the page actually shown, not one merely kept by the pager.
        assertTrue(page.isResumed)
    }

    @Test
    fun theStoredWalletOpensOnceTheWordsAreKeptUnderAPassword() {
        openWallet(1_250_000_000)
        // Closing clears the open wallet, so the next home has to open the stored one itself.
        BWallet.get().close() // as at the app's next start: the stored wallet is not open yet
        // The words must be under a password before the new home starts, since that is the
        // condition under which the stored wallet opens.
        GlobalContext.get().get<AppSettings>().updatePassword(TEST_MNEMONIC, "pass1234")
        // Built without an intent, as a direct start of the home.
        val again = Robolectric.buildActivity(WalletIndexActivity::class.java).setup().get()
        waitFor("the stored wallet opened") { BWallet.get().current.value !is EmptyWallet }
        waitFor("BTY's balance shown") { balanceShown(again) == "12.5" }
    }

    @Test
    fun aTransferIsSignedAndSentAndTheBalanceMovesOnTheNode() {
        val (me, home) = openWallet(1_000_000_000)
        GlobalContext.get().get<AppSettings>().updatePassword(TEST_MNEMONIC, "pass1234")
        val model = home.getViewModel<WalletViewModel>()
        val coin = BWallet.get().getAllCoins().single { it.name == "BTY" }
        // 2.5 BTY with a fee of 0.001; the last argument is false here, while the contact test
        // below passes true and expects a chat message.
        model.transfer(coin, other, other, "BTY", 2.5, 0.001, "pass1234", "rent", null, false)
        // hashResult is set once the send finishes, so it is the signal that the node balances can
        // be read.
        waitFor("the transfer's hash") { model.hashResult.value != null }
        assertEquals(250_000_000L, node.balanceOf(other, "coins", "BTY"))
        // ChainNodeFee is the 0.001 fee in units: 1_000_000_000 − 250_000_000 − 100_000 =
        // 749_900_000.
        assertEquals(1_000_000_000L - 250_000_000 - ChainNodeFee, node.balanceOf(me, "coins", "BTY"))
    }

    @Test
    fun aTransferToAContactPostsItsChatMessage() {
        // This test's own chat server, shut down in finally so that a failed assertion does not
        // leave it running.
        val chat = chatserver.ChatServer().start()
        try {
            // Bob's chat server is on the chain, as the app keeps it.
            DomainConfig.updateChatUrl(chat.url())
            DomainConfig.updateContractUrl(node.url())
            // Bob logs in first with a second mnemonic to record his chat server on the chain,
            // then logs out so the payer's account opens the wallet.
            val bob = logIn("legal winner thank year wave sausage worth useful legal winner thank yellow").address!!
            val contracts = GlobalContext.get().get<app.repository.ContractRepository>()
            // Writes a single server group holding this ChatServer's url, so the payer's lookup of
            // Bob's server finds it.
            runBlocking { contracts.transaction(app.repository.ModifyServerGroupLambda(contracts,
                listOf(com.bravarex.chat.core.data.bean.ServerGroupInfo("", 1, "home", chat.url())))) }
            logOut()
            val (me, home) = openWallet(1_000_000_000)
            GlobalContext.get().get<AppSettings>().updatePassword(TEST_MNEMONIC, "pass1234")
            val model = home.getViewModel<WalletViewModel>()
            model.transfer(BWallet.get().getAllCoins().single { it.name == "BTY" }, bob, bob, "BTY", 1.5, 0.001, "pass1234", "rent", null, true)
            // Waits until the chat server has received the posted message.
            waitFor("the transfer's message on Bob's chat server") { chat.messages().isNotEmpty() }
            val sent = chat.messages().single()
            // The stored message is a Biz.Message whose msg bytes hold the Msg.Transfer.
            val transfer = dtalk.biz.msg.Msg.Transfer.parseFrom(dtalk.biz.Biz.Message.parseFrom(sent.message).msg)
            // transferId equal to hashResult ties the chat message to the signed transaction.
            assertEquals(listOf(me, bob, model.hashResult.value, "1.5", "BTY", "bty"),
                listOf(sent.from, sent.target, transfer.transferId, transfer.amount, transfer.chain, transfer.platform))
            assertEquals(transfer.payer to transfer.payee, me to bob)
            // The transfer's status, queried on the node, is kept with the sender's message (TransactionQueryCoroutine).
            waitFor("the transfer's status kept") {
                runBlocking { prefs.DatabaseProvider.getDatabase().messageDao().getMessagesOfType(bob, 0, dtalk.biz.Biz.MessageType.Transfer.number) }
                    .any { it.msg.status == "1" && it.msg.value == "1.5" }
            }
        } finally {
            chat.shutdown()
        }
    }

    @Test
    fun aTransferIsRefusedWithoutTheBalanceToAnInvalidAddressOrWithAWrongPassword() {
        val (me, _) = openWallet(100_000_000)
        GlobalContext.get().get<AppSettings>().updatePassword(TEST_MNEMONIC, "pass1234")
        val repository = GlobalContext.get().get<WalletRepository>()
        val coin = BWallet.get().getAllCoins().single { it.name == "BTY" }
        runBlocking {
            // 5 BTY is more than the 1 BTY funded.
            val tooMuch = repository.transfer(other, coin, 5.0, 0.001, "pass1234", "")
            val badAddress = repository.transfer("1notAnAddress", coin, 0.5, 0.001, "pass1234", "")
            val wrongPassword = repository.transfer(other, coin, 0.5, 0.001, "wrong", "")
            assertEquals("ErrNoBalance", (tooMuch as Result.Failure).exception.message)
            assertEquals("ErrInvalidAddress", (badAddress as Result.Failure).exception.message)
            // For the wrong password only the Failure is required, not a particular message.
            assertTrue(wrongPassword is Result.Failure)
        }
        // None of the three attempts reached the node: the sender keeps 100_000_000 and the target
        // stays at 0.
        assertEquals(100_000_000L, node.balanceOf(me, "coins", "BTY"))
        assertEquals(0L, node.balanceOf(other, "coins", "BTY"))
    }

    @Test
    fun theTransactionListShowsTheTransfersAndARowOpensItsDetailWithALocalNote() {
        val (_, home) = openWallet(1_000_000_000)
        GlobalContext.get().get<AppSettings>().updatePassword(TEST_MNEMONIC, "pass1234")
        val coin = BWallet.get().getAllCoins().single { it.name == "BTY" }
        // "lunch" is the note sent with the transfer; the list and the detail must both show it.
        val sent = runBlocking { GlobalContext.get().get<WalletRepository>().transfer(other, coin, 1.5, 0.001, "pass1234", "lunch") }
        assertTrue(sent is Result.Success)
        // Type 0 is the list checked first; the sent tab, type 2, is checked after.
        val list = TransactionListFragment.newInstance(coin, 0)
        // commitNow creates the fragment's view at once, so the waits below can read it.
        home.supportFragmentManager.beginTransaction().add(R.id.fcv_container, list).commitNow()
        // An outgoing transfer is listed with a minus sign, "-1.5".
        waitFor("the transfer listed") { list.view?.findViewById<TextView>(R.id.tv_amount)?.text?.toString() == "-1.5" }
        assertEquals(other, list.view!!.findViewById<TextView>(R.id.tv_address).text.toString())
        assertEquals("lunch", list.view!!.findViewById<TextView>(R.id.tv_remark).text.toString())
        assertEquals("完成", list.view!!.findViewById<TextView>(R.id.tv_status).text.toString())
        // The "sent" tab (type 2) lists it as well.
        val sentTab = TransactionListFragment.newInstance(coin, 2)
        home.supportFragmentManager.beginTransaction().add(R.id.fcv_container, sentTab).commitNow()
        waitFor("the transfer in the sent tab") { sentTab.view?.findViewById<TextView>(R.id.tv_amount)?.text?.toString() == "-1.5" }
        // Clicking the row starts the detail screen, whose intent started() then collects.
        row(list.view!!.findViewById(R.id.rv_tx), "-1.5", R.id.tv_amount)!!.performClick()
        val detail = Robolectric.buildActivity(TransactionDetailActivity::class.java, started(home)).setup().get()
        waitFor("the transfer's detail") { detail.findViewById<TextView>(R.id.to_address).text == other }
        assertEquals("1.5", detail.findViewById<TextView>(R.id.tv_amount).text.toString())
        assertEquals("lunch", detail.findViewById<TextView>(R.id.remote_note).text.toString())
        // The local note is entered through a dialog and must appear on the detail once kept,
        // beside the remote note "lunch".
        detail.findViewById<View>(R.id.local_note).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_note).setText("paid back")
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor("the local note kept and shown") { detail.findViewById<TextView>(R.id.local_note).text == "paid back" }
    }

    /** The screen [from] starts (ARouter's interceptors run first, off the main thread). */
    private fun started(from: android.app.Activity): android.content.Intent {
        // peek leaves the intent in place while polling; nextStartedActivity then removes it, so
        // each call uses up one start.
        waitFor("a screen started") { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    @Test
    fun aCoinOfTheNodeIsAddedToTheWalletHomeWithItsBalance() {
        val (me, home) = openWallet(100_000_000)
        // 300_000_000 units of the YCC token show as "3".
        node.fund(me, "token", "YCC", 300_000_000)
        home.findViewById<View>(R.id.fab_add_coins).performClick()
        val add = Robolectric.buildActivity(AddCoinActivity::class.java, started(home)).setup().get()
        waitFor("the chain's coins listed") {
            val chain = add.supportFragmentManager.fragments.filterIsInstance<ChainCoinFragment>().firstOrNull()
            // row returns null until the fragment and its list exist, so the wait also tolerates a
            // fragment not yet added.
            row(chain?.view?.findViewById(R.id.rv_coins), "YCC") != null
        }
        val chain = add.supportFragmentManager.fragments.filterIsInstance<ChainCoinFragment>().single()
        // iv_operation on the YCC row adds the coin to the wallet.
        row(chain.view!!.findViewById(R.id.rv_coins), "YCC")!!.findViewById<View>(R.id.iv_operation).performClick()
        // A stored YCC with status 1 is what the test requires before the home list shows it.
        waitFor("YCC in the wallet") { BWallet.get().getAllCoins().any { it.name == "YCC" && it.status == 1 } }
        waitFor("YCC's balance on the home") {
            row(home.findViewById(R.id.rv_assets), "YCC")?.findViewById<TextView>(R.id.tv_balance)?.text == "3"
        }
    }

    @Test
    fun aCoinDraggedToTheTopOfTheHomeCoinsComesFirstOnTheWalletHome() {
        val (me, home) = openWallet(100_000_000)
        node.fund(me, "token", "YCC", 300_000_000)
        // YCC is added directly through BWallet, so the home coins list starts with two entries,
        // BTY then YCC.
        runBlocking { BWallet.get().addCoins(com.bravarex.wallet.sdk.utils.GoWallet.getCoins().filter { it.name == "YCC" }) { "" } }
        home.findViewById<View>(R.id.fab_add_coins).performClick()
        val add = Robolectric.buildActivity(AddCoinActivity::class.java, started(home)).setup().get()
        val coins = add.supportFragmentManager.fragments.filterIsInstance<com.bravarex.chat.wallet.ui.coins.HomeCoinFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rv_coins)
        waitFor("the home coins listed") { coins.adapter!!.itemCount == 2 }
        // Measuring and laying out creates the view holders; without it
        // findViewHolderForAdapterPosition would return null.
        coins.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        coins.layout(0, 0, 1080, 1920)
        // The drag, as the list's touch helper reports it: YCC (second) picked up, moved over BTY, let go.
        val drag = (coins.adapter as com.bravarex.chat.wallet.ui.coins.CoinManageAdapter).draggableModule.itemTouchHelperCallback
        val ycc = coins.findViewHolderForAdapterPosition(1)!!
        drag.onSelectedChanged(ycc, androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG)
        val bty = coins.findViewHolderForAdapterPosition(0)!!
        // onMove must accept the swap before onMoved reports it, from position 1 to 0.
        if (drag.onMove(coins, ycc, bty)) drag.onMoved(coins, ycc, 1, bty, 0, 0, 0)
        // clearView ends the drag; right after it, the stored order must already be YCC, BTY.
        drag.clearView(coins, ycc)
        assertEquals(listOf("YCC", "BTY"), BWallet.get().getAllCoins().map { it.name })
        waitFor("YCC first on the home") {
            // The home list must refresh to two rows with YCC first.
            home.findViewById<RecyclerView>(R.id.rv_assets).let { it.childCount == 2 && it.getChildAt(0).findViewById<TextView>(R.id.tv_coin).text == "YCC" }
        }
    }

    @Test
    fun theCoinSearchFindsTheNodesCoinsByNameAndShowsOneOnTheWalletHome() {
        val (me, home) = openWallet(100_000_000)
        node.fund(me, "token", "YCC", 300_000_000)
        node.fund(me, "token", "ABC", 100_000_000)
        home.findViewById<View>(R.id.fab_add_coins).performClick()
        val add = Robolectric.buildActivity(AddCoinActivity::class.java, started(home)).setup().get()
        add.findViewById<View>(R.id.tv_search).performClick()
        val search = Robolectric.buildActivity(com.bravarex.chat.wallet.ui.coins.SearchCoinActivity::class.java, started(add)).setup().get()
        val found = search.findViewById<RecyclerView>(R.id.rv_coins)
        // "yc" must match only YCC: BTY and ABC must not be among the results.
        search.findViewById<EditText>(R.id.et_search).setText("yc")
        waitFor("YCC alone found") { found.adapter!!.itemCount == 1 && row(found, "YCC") != null }
        row(found, "YCC")!!.findViewById<View>(R.id.iv_operation).performClick()
        // Adding from the search must reach the wallet home, not just the search list.
        waitFor("YCC on the wallet home") { row(home.findViewById(R.id.rv_assets), "YCC") != null }
    }

    @Test
    fun theWalletWebPageLoadsWithTheWalletBridge() {
        val (_, home) = openWallet(100_000_000)
        val page = "${node.url()}wallet/index.html"
        // Routes to the web screen with the page as its "url" extra.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/wallet/web").withString("url", page).navigation(home)
        val web = Robolectric.buildActivity(com.bravarex.chat.wallet.ui.WalletWebActivity::class.java, started(home)).setup().get()
        // Searches the view tree depth-first for the first WebView.
        fun webView(v: View): android.webkit.WebView? = v as? android.webkit.WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        val view = shadowOf(webView(web.window.decorView))
        assertEquals(page, view.lastLoadedUrl)
        // The page must get the JavaScript interface named "bridge", of type WalletJsBridge.
        assertTrue(view.getJavascriptInterface("bridge") is bridge.WalletJsBridge)
    }

    private companion object {
        /**
         * The 0.001 BTY fee passed to transfer, in 100_000_000-per-BTY units.
         */
        const val ChainNodeFee = 100_000L
    }
}
