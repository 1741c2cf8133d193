/*
 * Drives the wallet home's withdraw action end to end. A logged-in account gets 1.5 BTY
 * (150_000_000 units) funded under the node's "redpacket" field. The home screen is then built
 * from the intent that navigate leaves on the application, and a click on extractBtn must move the
 * whole amount into "coins". Each test instance starts its own ChainNode, and stop closes the
 * wallet, shuts the node and deletes stored Coin and PWallet rows so the next test begins with
 * none.
 */
package com.bravarex.chat.wallet

import android.view.View
import app.message2.DomainConfig
import chain33.ChainNode
import com.bravarex.chat.app.logIn
import com.bravarex.chat.app.navigate
import com.bravarex.chat.security.waitFor
import com.bravarex.chat.wallet.ui.WalletIndexActivity
import com.bravarex.wallet.sdk.BWallet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The red-packet balance taken back to the wallet from the wallet home, against the stand-in chain node. */
@RunWith(RobolectricTestRunner::class)
class RedPacketWithdrawTest {
    /**
     * Started as the instance is built, so its url exists before DomainConfig is pointed at it.
     */
    private val node = ChainNode().start()

    @After
    fun stop() {
        BWallet.get().close()
        node.shutdown()
        org.litepal.LitePal.deleteAll(com.bravarex.wallet.sdk.db.entity.Coin::class.java)
        org.litepal.LitePal.deleteAll(com.bravarex.wallet.sdk.db.entity.PWallet::class.java)
    }

    @Test
    fun theExtractButtonMovesTheRedPacketBalanceToTheWallet() {
        val me = logIn().address!!
        // Both hosts are set before navigate, so the home screen started next queries only this
        // test's node.
        DomainConfig.setWalletUrl(node.url())
        DomainConfig.updateContractUrl(node.url())
        node.fund(me, "redpacket", "BTY", 150_000_000)
        val app = RuntimeEnvironment.getApplication()
        navigate(app, "/wallet/wallet_index")
        val home = Robolectric.buildActivity(WalletIndexActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The withdraw layout becomes visible asynchronously; clicking before the wait passes
        // could act on a screen that has not loaded the balance yet.
        waitFor("the withdrawable balance") { home.findViewById<View>(R.id.extractLayout).visibility == View.VISIBLE }
        home.findViewById<View>(R.id.extractBtn).performClick()
        waitFor("the coins in the wallet") { node.balanceOf(me, "coins", "BTY") == 150_000_000L }
        // After the move the red-packet field holds 0 while coins hold 150_000_000, so the amount
        // is neither lost nor doubled.
        assertEquals(0L, node.balanceOf(me, "redpacket", "BTY"))
        waitFor("the layout hidden") { home.findViewById<View>(R.id.extractLayout).visibility == View.GONE }
    }
}
