/*
 * Three tests share keepOldAccount, which writes a friend on the chain for an old account, saves
 * both the old and the test account's words under this device's id, and ends with the test account
 * logged in. In the first test, the import screen lists only the old account; typing the wrong
 * words gives a failure toast, and typing the right ones copies the old account's friend before
 * the screen closes. In the second, the main screen opened with an importAddress extra asks about
 * the import. In the third, binding a phone that a kept account already has leads to the main
 * screen with that account to import.
 */
package com.bravarex.chat.account

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.message2.DomainConfig
import backend.CentralizedBackend
import app.repository.ContractRepository
import chain33.ChainNode
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.app.TEST_MNEMONIC
import com.bravarex.chat.app.logIn
import com.bravarex.chat.security.EncryptPasswordActivity
import com.bravarex.chat.security.waitFor
import com.bravarex.chatpro.R
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.shadows.ShadowToast
import prefs.SystemAccounts
import settings.SettingsManager

/** Importing an old account this device keeps into the logged-in one, against the stand-in chain node. */
@RunWith(RobolectricTestRunner::class)
class ImportLocalAccountTest {
    private val node = ChainNode().start()
    private val old = "legal winner thank year wave sausage worth useful legal winner thank yellow"
    private val friend = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"
    /**
     * Fetched from Koin at each use, so it acts for whichever account is logged in at that moment.
     */
    private val repository get() = GlobalContext.get().get<ContractRepository>()

    /**
     * Every test instance makes one, and stop() shuts it down after each test, but only the third
     * test starts it.
     */
    private val backend = CentralizedBackend()

    @After
    fun stop() {
        node.shutdown()
        backend.stop()
    }

    /** The old account has a friend on the chain and both accounts' words are kept here; the test account is logged in. */
    private fun keepOldAccount(): String {
        val manager = GlobalContext.get().get<SettingsManager>()
        val address = logIn(old).address!!
        DomainConfig.updateContractUrl(node.url())
        // At this point the old account is logged in, so this transaction is its own; friends()
        // later reads back this friend.
        runBlocking { repository.transaction { repository.dataSource.createGroup(listOf(friend), 1, emptyList()) } }
        manager.saveAccount(address, SystemAccounts.deviceId, old)
        // The second login switches to the test account and keeps its words too, which is why the
        // import list holds only the old account.
        manager.saveAccount(logIn().address!!, SystemAccounts.deviceId, TEST_MNEMONIC)
        return address
    }

    /**
     * Reads friend list type 1 for the account that is logged in when it is called; after an
     * import this is the test account.
     */
    private fun friends() = runBlocking { repository.getRelativeUserAddress(repository.address, "", 1).map { it.friendAddress } }

    /**
     * Types the words into the latest dialog and presses its right button.
     */
    private fun confirm(words: String) = ShadowDialog.getLatestDialog().run {
        findViewById<EditText>(R.id.et_mnem).setText(words)
        findViewById<View>(R.id.tv_right).performClick()
    }

    @Test
    fun aKeptAccountIsImportedOnceItsWordsAreTyped() {
        val address = keepOldAccount()
        val screen = Robolectric.buildActivity(ImportLocalAccountActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_local_account)
        // The logged-in account is not offered.
        waitFor("the old account listed") { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals(address, row.text.toString())
        row.performClick()
        // The test account's words do not match the chosen old account, so the import is refused
        // with a toast.
        confirm(TEST_MNEMONIC)
        assertEquals(screen.getString(R.string.chat_login_mnem_import_fail), ShadowToast.getTextOfLatestToast())
        confirm(old)
        // The import runs in the background, so the result is polled for.
        waitFor("the old account's friend imported") { friends() == listOf(friend) }
        waitFor("the screen closed") { screen.isFinishing }
    }

    @Test
    fun theOldAccountFoundOnBindingIsImportedFromTheMainScreen() {
        val address = keepOldAccount()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("importAddress", address)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The main screen may also prompt to bind a phone or email.
        ShadowDialog.getShownDialogs().single { it.findViewById<View>(R.id.cb_select) != null }.run {
            findViewById<CheckBox>(R.id.cb_select).isChecked = true
            findViewById<EditText>(R.id.et_msg).setText("my new account")
            findViewById<View>(R.id.tv_right).performClick()
        }
        waitFor("the old account's friend imported") { friends() == listOf(friend) }
        waitFor("the contacts tab shown") { main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId == R.id.tab_contact }
    }

    @Test
    fun bindingAPhoneOfAKeptAccountOffersItForImport() {
        // The backend is started only here, and its URL is set both in SystemAccounts and in
        // DomainConfig.
        SystemAccounts.centralizedUrl = backend.start()
        DomainConfig.setCentralizedUrl(SystemAccounts.centralizedUrl)
        val address = keepOldAccount()
        // Binds the phone to the old account before the new account tries to bind it.
        GlobalContext.get().get<SettingsManager>().bind("13800138000", address)

        // A new account sets its password, then binds the phone with the code sent to it.
        val intent = Intent(RuntimeEnvironment.getApplication(), EncryptPasswordActivity::class.java)
            .putExtra("setMode", true).putExtra("bindPhone", "13800138000")
        val screen = Robolectric.buildActivity(EncryptPasswordActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.et_first_pwd).setText("secret123")
        screen.findViewById<EditText>(R.id.et_second_pwd).setText("secret123")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        // lastCode is set only after the backend has been asked to send a code.
        waitFor("the code") { backend.lastCode != null }
        // Only the code is typed; no button is pressed before the main screen's intent is awaited.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.verify_code).setText(backend.lastCode)

        // The main screen opens with the old account to import.
        assertEquals(address, awaitStarted().getStringExtra("importAddress"))
    }
}
