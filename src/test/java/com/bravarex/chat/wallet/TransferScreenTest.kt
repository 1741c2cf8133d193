/*
 * Walks the transfer screen as a user would. After login, 10 BTY are funded on the node and the
 * wallet home is opened. The mnemonic is stored under a password, then /wallet/transfer is routed
 * with target, symbol and chain extras. The test fills in the amount and note, confirms in the
 * password dialog and checks both balances on the node. Robolectric records a started activity
 * without creating it, so each screen is built by hand from the recorded intent. Teardown closes
 * the wallet, shuts the node and clears stored coins and wallets.
 */
package com.bravarex.chat.wallet

import android.widget.TextView
import app.message2.DomainConfig
import chain33.ChainNode
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.app.TEST_MNEMONIC
import com.bravarex.chat.app.logIn
import com.bravarex.chat.app.navigate
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment
import com.bravarex.chat.security.waitFor
import com.bravarex.chat.wallet.ui.WalletIndexActivity
import com.bravarex.chat.wallet.ui.transactions.TransferActivity
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.alpha.EmptyWallet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The transfer screen (/wallet/transfer) from the start, against the stand-in chain node as the WALLET host. */
@RunWith(RobolectricTestRunner::class)
class TransferScreenTest {
    private val node = ChainNode().start()
    /**
     * Transfer target, not a contact of the logged-in account.
     */
    private val other = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"

    @After
    fun stop() {
        BWallet.get().close()
        node.shutdown()
        org.litepal.LitePal.deleteAll(com.bravarex.wallet.sdk.db.entity.Coin::class.java)
        org.litepal.LitePal.deleteAll(com.bravarex.wallet.sdk.db.entity.PWallet::class.java)
    }

    @Test
    fun theScreenTransfersTheAmountWithTheRecommendedFeeToTheAddressAfterThePassword() {
        val settings = logIn()
        DomainConfig.setWalletUrl(node.url())
        val me = settings.address!!
        node.fund(me, "coins", "BTY", 1_000_000_000)
        val app = RuntimeEnvironment.getApplication()
        // Only when the route reports "arrival" is an intent for the wallet home waiting on the
        // application's shadow.
        assertEquals("arrival", navigate(app, "/wallet/wallet_index").first)
        val home = Robolectric.buildActivity(WalletIndexActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The wallet opens asynchronously after the home starts; the transfer screen reads the
        // current wallet, so the test waits until it is no longer EmptyWallet.
        waitFor("the wallet opened") { BWallet.get().current.value !is EmptyWallet }
        // "pass1234" is the password typed into the dialog later; a mismatch would stop the send.
        settings.updatePassword(TEST_MNEMONIC, "pass1234")

        // As TransferSelectFragment opens it, here for an address that is no contact.
        ARouter.getInstance().build("/wallet/transfer").withString("target", other).withString("symbol", "BTY")
            .withString("chain", "BTY").navigation(home)
        // The route may complete off the main thread, so the started intent is polled with peek
        // instead of being read at once.
        waitFor("the transfer screen started") { shadowOf(home).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(TransferActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor("BTY and its balance shown") {
            // 1_000_000_000 units shown as "10" means one BTY is 100_000_000 units.
            screen.findViewById<TextView>(R.id.tv_transfer_type).text == "BTY" && screen.findViewById<TextView>(R.id.tv_balance).text == "10"
        }
        // The chain's recommended fees from the WALLET host: the average one is paid.
        waitFor("the recommended fee shown") { screen.findViewById<TextView>(R.id.tv_fee).text.toString() == "0.002" }
        // The "target" extra is shown unchanged in the address field.
        assertEquals(other, screen.findViewById<TextView>(R.id.tv_address).text.toString())
        screen.findViewById<TextView>(R.id.et_amount).text = "2.5"
        screen.findViewById<TextView>(R.id.et_remote_note).text = "rent"
        // Submit opens the password dialog instead of sending straight away.
        screen.findViewById<TextView>(R.id.tv_submit).performClick()
        waitFor("the password asked") { screen.supportFragmentManager.fragments.any { it is VerifyEncryptPasswordDialogFragment } }
        // single() fails if the dialog was added more than once.
        val verify = screen.supportFragmentManager.fragments.filterIsInstance<VerifyEncryptPasswordDialogFragment>().single()
        verify.binding.etPassword.setText("pass1234")
        verify.binding.tvConfirm.performClick()
        waitFor("the transfer sent and the screen closed") { screen.isFinishing }
        // 2.5 BTY is 250_000_000 units at the target.
        assertEquals(250_000_000L, node.balanceOf(other, "coins", "BTY"))
        // The sender pays the amount plus the shown fee of 0.002 BTY (200_000 units):
        // 1_000_000_000 − 250_000_000 − 200_000 = 749_800_000.
        assertEquals(1_000_000_000L - 250_000_000 - 200_000, node.balanceOf(me, "coins", "BTY"))
    }
}
