/*
 * Tests the shop transfer screen against a shop server and a chain node started for each test,
 * with the shop server registered as the SHOP host. openTransfer logs in, can bind the account on
 * the shop side, points the shop and wallet URLs at the servers, funds the account, runs a hook,
 * and opens ShopTransferActivity for a BTY coin. webPageOpened follows the next started activity
 * into ShopWebActivity and returns the URL its WebView loaded. The tests cover the bind prompt,
 * the asset-transfer page, a transfer on the node and the coin drawer. After each test, both
 * servers shut down and the wallet is closed.
 */
package com.sylerix.shop

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import app.message2.DomainConfig
import chain33.ChainNode
import com.bravarex.chat.app.logIn
import com.bravarex.chat.security.waitFor
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.shop.R
import com.sylerix.shop.ui.ShopTransferActivity
import com.sylerix.shop.ui.ShopWebActivity
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import web.ShopServer

/** The shop pages and the transfer to the shop account, against the shop stand-in as the SHOP host. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    private val shop = ShopServer()
    private val node = ChainNode().start()
    /**
     * start runs in the initializer after shop is built, so shopUrl is ready before any test runs.
     */
    private val shopUrl = shop.start()

    @After
    fun stop() {
        shop.shutdown()
        node.shutdown()
        com.bravarex.wallet.sdk.BWallet.get().close()
    }

    /** The transfer screen for BTY, for a logged-in account holding 10 BTY on the node; gives the account's address. */
    private fun openTransfer(bound: Boolean = false, beforeOpen: (String) -> Unit = {}): Pair<String, ShopTransferActivity> {
        val me = logIn().address!!
        if (bound) shop.bind(me)
        DomainConfig.setShopUrl(shopUrl)
        // DomainConfig keeps the first test's URL manager (a static); this test's app has its own.
        GlobalContext.get().get<RetrofitUrlManager>().putDomain("SHOP", shopUrl)
        DomainConfig.setWalletUrl(node.url())
        // 1,000,000,000 base units match the coin's balance of "10" at 100,000,000 units per BTY.
        // The same scale turns 2.5 into 250,000,000 and 300,000,000 into 3 YCC below.
        node.fund(me, "coins", "BTY", 1_000_000_000)
        // The hook runs after funding and before the screen opens, so whatever it adds is there
        // when the screen loads.
        beforeOpen(me)
        val coin = Coin().apply { chain = "BTY"; platform = "bty"; name = "BTY"; address = me; balance = "10" }
        val intent = Intent(RuntimeEnvironment.getApplication(), ShopTransferActivity::class.java).putExtra("token", coin)
        return me to Robolectric.buildActivity(ShopTransferActivity::class.java, intent).setup().get()
    }

    /** The web page the screen opened next, loaded in ShopWebActivity; gives the URL it loaded. */
    private fun webPageOpened(from: ShopTransferActivity): String {
        var started: Intent? = null
        waitFor("a page opened") { shadowOf(from).nextStartedActivity?.also { started = it } != null }
        assertEquals(ShopWebActivity::class.java.name, started!!.component?.className)
        val page = Robolectric.buildActivity(ShopWebActivity::class.java, started).setup().get()
        // Walks the decor view depth-first and returns the first WebView found, or null if there
        // is none.
        fun webView(v: View): WebView? = v as? WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        return shadowOf(webView(page.window.decorView)).lastLoadedUrl
    }

    @Test
    fun withoutABoundShopAccountTheScreenAsksToBindAndOpensTheShop() {
        val (_, screen) = openTransfer()
        waitFor("the bind prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's right button leads to the shop, so its root URL is the page expected.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick()
        assertEquals(shopUrl, webPageOpened(screen))
    }

    @Test
    fun assetTransferOpensTheShopsTransferPageOfTheCoin() {
        val (_, screen) = openTransfer()
        screen.findViewById<Button>(R.id.btn_transfer_confirm).performClick()
        // coin=BTY comes from the coin passed as the token extra.
        assertEquals("${shopUrl}user-center/assets/assets-transfer-row?coin=BTY", webPageOpened(screen))
    }

    @Test
    fun aTransferToTheBoundShopAccountMovesTheAmountOnTheNode() {
        val (me, screen) = openTransfer(bound = true)
        // bind is called again here to get the shop account whose balance is checked after the
        // transfer.
        val account = shop.bind(me)
        val submit = screen.findViewById<Button>(R.id.btn_submit)
        screen.findViewById<android.widget.EditText>(R.id.et_amount).setText("2.5")
        waitFor("submit enabled once the shop account is fetched") { submit.isEnabled }
        submit.performClick()
        waitFor("the transfer done") { ShadowToast.showedToast("划转完成") }
        // 2.5 BTY at 100,000,000 units each arrives as 250,000,000 on the shop account.
        assertEquals(250_000_000L, node.balanceOf(account, "coins", "BTY"))
    }

    @Test
    fun theTokenDrawerListsTheWalletsCoinsAndPicksOne() {
        val (_, screen) = openTransfer { me ->
            // The account's wallet, open with BTY and a YCC token it holds 3 of.
            node.fund(me, "token", "YCC", 300_000_000)
            val wallet = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/wallet/service").navigation()
            // runBlocking makes the import and the coin addition finish before the screen opens.
            kotlinx.coroutines.runBlocking {
                (wallet as com.bravarex.chat.router.wallet.WalletService).importMnem(com.bravarex.chat.app.TEST_MNEMONIC, "", "", "")
                com.bravarex.wallet.sdk.BWallet.get().addCoins(com.bravarex.wallet.sdk.utils.GoWallet.getCoins().filter { it.name == "YCC" }) { "" }
            }
        }
        screen.findViewById<View>(R.id.tv_token).performClick()
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_assets)
        // Searches only the rows attached to the list at the moment of the call, which is why the
        // wait below retries until both coins show.
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<android.widget.TextView>(R.id.tv_coin).text == name }
        waitFor("YCC in the drawer") { row("YCC") != null && row("BTY") != null }
        row("YCC")!!.performClick()
        assertEquals("YCC", screen.findViewById<android.widget.TextView>(R.id.tv_token).text.toString())
        // 300,000,000 units of YCC show as 3 in the balance line.
        assertEquals("可划转 3 YCC", screen.findViewById<android.widget.TextView>(R.id.tv_balance).text.toString())
    }
}
