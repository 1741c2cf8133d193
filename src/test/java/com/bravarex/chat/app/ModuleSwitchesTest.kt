/*
 * Each test runs a ChatServer and a ChainNode and points DomainConfig and the CHAT URL-manager
 * domain at them. It then logs in and opens the account tab, which asks the chat server for its
 * module flags. The tests set chat.modules before or between openings and wait for the tabs and
 * entries to follow. The wallet test also funds the account on the node and transfers through
 * WalletRepository before walking the wallet screens. Teardown closes BWallet, stops both servers
 * and deletes the stored wallet rows.
 */
package com.bravarex.chat.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.message2.DomainConfig
import chain33.ChainNode
import chatserver.ChatServer
import com.bravarex.chat.account.AccountFragment
import com.bravarex.chat.account.awaitStarted
import com.bravarex.chat.account.openAccountTab
import com.bravarex.chat.biz.base.MODULE_LIVE
import com.bravarex.chat.biz.base.MODULE_RED_PACKET
import com.bravarex.chat.biz.base.MODULE_SHOP
import com.bravarex.chat.biz.base.MODULE_WALLET
import com.bravarex.chat.security.waitFor
import com.bravarex.chat.wallet.row
import com.bravarex.chat.wallet.ui.WalletCodeActivity
import com.bravarex.chat.wallet.ui.transactions.TransactionDetailActivity
import com.bravarex.chat.wallet.ui.transactions.TransactionsActivity
import com.bravarex.chat.wallet.ui.transactions.TransferActivity
import com.bravarex.chatpro.R
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.alpha.EmptyWallet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sylerix.shop.ui.ShopWebActivity
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.bravarex.chat.ui.QRScanActivity
import repository.WalletRepository
import result.Result
import settings.AppSettings
import web.ShopServer

/** The business modules the chat server reports switch the main screen's wallet and shop tabs and the account tab's entries. */
@RunWith(RobolectricTestRunner::class)
class ModuleSwitchesTest {
    /**
     * JUnit builds a new instance for each test, so each test gets servers of its own.
     */
    private val chat = ChatServer().start()
    private val node = ChainNode().start()

    @After
    fun stop() {
        BWallet.get().close()
        chat.shutdown()
        node.shutdown()
        // Runs after BWallet is closed and leaves the next test with no stored Coin or PWallet
        // rows.
        org.litepal.LitePal.deleteAll(com.bravarex.wallet.sdk.db.entity.Coin::class.java)
        org.litepal.LitePal.deleteAll(com.bravarex.wallet.sdk.db.entity.PWallet::class.java)
    }

    /** The main screen of a logged-in account, with the chat server reporting [modules] on; its account tab (shown) asks for them. */
    private fun openMain(vararg modules: Int): Pair<MainActivity, View> {
        // Flags are set before the account tab opens, because that tab's start is what asks the
        // server for them.
        modules.forEach { chat.modules[it] = true }
        logIn()
        DomainConfig.updateChatUrl(chat.url())
        DomainConfig.updateContractUrl(node.url())
        DomainConfig.setWalletUrl(node.url())
        // DomainConfig keeps the first test's URL manager (a static); this test's app has its own.
        GlobalContext.get().get<RetrofitUrlManager>().putDomain("CHAT", chat.url())
        return openAccountTab()
    }

    private fun MainActivity.navigation() = findViewById<BottomNavigationView>(R.id.bottom_navigation)

    private fun MainActivity.shows(tab: Int) = navigation().menu.findItem(tab).isVisible

    @Test
    fun theWalletTabsCoinOpensItsTransactionsTheirDetailTheReceiveCodeAndTheTransfer() {
        val (main, _) = openMain(MODULE_WALLET)
        val me = GlobalContext.get().get<AppSettings>().address!!
        // Gives the account a BTY balance on the node so that the 1.5 transfer below can go
        // through.
        node.fund(me, "coins", "BTY", 1_000_000_000)
        waitFor("the wallet tab") { main.shows(R.id.tab_wallet) }
        main.navigation().selectedItemId = R.id.tab_wallet
        waitFor("the wallet opened") { BWallet.get().current.value !is EmptyWallet }
        // The transfer below passes this same password.
        GlobalContext.get().get<AppSettings>().updatePassword(TEST_MNEMONIC, "pass1234")
        // single throws unless exactly one coin is named BTY.
        val bty = BWallet.get().getAllCoins().single { it.name == "BTY" }
        // Sends 1.5 of the BTY coin to OTHER. A Result.Success is required before any screen is
        // checked.
        val sent = runBlocking { GlobalContext.get().get<WalletRepository>().transfer(OTHER, bty, 1.5, 0.001, "pass1234", "") }
        assertTrue(sent is Result.Success)

        waitFor("BTY on the wallet tab") { row(main.findViewById(R.id.rv_assets), "BTY") != null }
        row(main.findViewById(R.id.rv_assets), "BTY")!!.performClick()
        val transactions = Robolectric.buildActivity(TransactionsActivity::class.java, awaitStarted()).setup().get()
        // The sent transfer is listed with -1.5 in its amount column.
        waitFor("the transfer listed") { row(transactions.findViewById<RecyclerView>(R.id.rv_tx), "-1.5", R.id.tv_amount) != null }
        row(transactions.findViewById(R.id.rv_tx), "-1.5", R.id.tv_amount)!!.performClick()
        val detail = Robolectric.buildActivity(TransactionDetailActivity::class.java, awaitStarted()).setup().get()
        // The detail's recipient is awaited until it equals OTHER, the address the transfer went
        // to.
        waitFor("the transfer's detail") { detail.findViewById<TextView>(R.id.to_address).text == OTHER }

        // The receive entry opens the code screen for the account's own address.
        transactions.findViewById<View>(R.id.tv_receive).performClick()
        val code = Robolectric.buildActivity(WalletCodeActivity::class.java, awaitStarted()).setup().get()
        assertEquals(me, code.findViewById<TextView>(R.id.tv_address).text.toString())
        // The transfer entry passes the coin's symbol as the "symbol" extra, which is BTY here.
        transactions.findViewById<View>(R.id.tv_transfer).performClick()
        val transfer = awaitStarted()
        assertEquals(TransferActivity::class.java.name to "BTY", transfer.component?.className to transfer.getStringExtra("symbol"))
    }

    @Test
    fun theShopTabOpensTheShop() {
        val shop = ShopServer()
        try {
            // The shop URL is set before openMain, so the shop tab's page opens with it.
            val shopUrl = shop.start()
            DomainConfig.setShopUrl(shopUrl)
            val (main, _) = openMain(MODULE_SHOP)
            waitFor("the shop tab") { main.shows(R.id.tab_shop) }
            main.navigation().selectedItemId = R.id.tab_shop
            val page = awaitStarted()
            assertEquals(ShopWebActivity::class.java.name to shopUrl, page.component?.className to page.getStringExtra("url"))
        } finally {
            // Stops the shop server even when an assertion above fails.
            shop.shutdown()
        }
    }

    @Test
    fun whatTheServerTurnsOffLeavesTheMainScreenAndTheAccountTab() {
        val all = intArrayOf(MODULE_WALLET, MODULE_SHOP, MODULE_RED_PACKET, MODULE_LIVE)
        val (main, account) = openMain(*all)
        // The records entry counts as listed while redPacketItem is among the fragment's menu
        // items.
        fun AccountFragment.recordsListed() = menuItems.contains(redPacketItem)
        // The account fragment is found by its route tag, and the cast fails if no fragment has
        // that tag.
        fun MainActivity.account() = supportFragmentManager.findFragmentByTag("/main/account") as AccountFragment
        waitFor("the modules on") {
            main.shows(R.id.tab_wallet) && main.shows(R.id.tab_shop) && main.account().recordsListed() &&
                account.findViewById<View>(R.id.iv_to_live).visibility == View.VISIBLE
        }
        // All four flags go off on the server while the first main screen stays open.
        all.forEach { chat.modules[it] = false }
        // The next start's account tab asks again.
        val (again, tab) = openAccountTab()
        waitFor("the modules off") {
            // Both the first main screen and the one opened again must lose the wallet and shop
            // tabs and the records entry.
            listOf(main, again).none { it.shows(R.id.tab_wallet) || it.shows(R.id.tab_shop) || it.account().recordsListed() }
        }
        // The live entry is checked only on the newly opened tab.
        assertEquals(View.GONE, tab.findViewById<View>(R.id.iv_to_live).visibility)
    }

    /** The session tab's header: its title; while the wallet module is on, the wallet header, whose left entry scans. */
    @Test
    fun theSessionTabShowsItsHeaderAndTheWalletHeaderWhileTheWalletModuleIsOn() {
        val (main, _) = openMain()
        main.navigation().selectedItemId = R.id.tab_session
        val header = main.findViewById<ViewGroup>(R.id.header_container)
        // Exactly one header is expected, the session tab's own, recognised by its title view.
        waitFor("the session tab's header") { header.childCount == 1 && header.findViewById<TextView>(R.id.tv_title) != null }
        // Without the wallet module, the header has no left entry.
        assertEquals(null, header.findViewById<View>(R.id.left_entry))
        chat.modules[MODULE_WALLET] = true
        // The next start's account tab asks again.
        openAccountTab()
        // The main screen that is already open swaps its header for the wallet one once the new
        // account tab has fetched the flag.
        waitFor("the wallet header") { header.childCount == 1 && header.findViewById<View>(R.id.left_entry) != null }
        header.findViewById<View>(R.id.left_entry).performClick()
        val app = RuntimeEnvironment.getApplication()
        // Drains started activities until none is left, stopping at the first QRScanActivity. The
        // wait repeats the drain until one shows up.
        fun scanStarted(): Boolean = generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == QRScanActivity::class.java.name }
        waitFor("the scan screen") { scanStarted() }
    }

    private companion object {
        /**
         * Recipient of the wallet test's transfer, matched again on the transaction detail.
         */
        const val OTHER = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"
    }
}
