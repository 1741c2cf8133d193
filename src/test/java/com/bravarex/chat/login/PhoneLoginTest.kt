package com.bravarex.chat.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.message2.DomainConfig
import app.transaction.source.WalletApi
import backend.CentralizedBackend
import com.bravarex.chat.account.awaitStarted
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.biz.ui.DeepLinkActivity
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.security.EncryptPasswordActivity
import com.bravarex.chat.app.TEST_MNEMONIC
import com.bravarex.chat.app.logIn
import com.bravarex.chat.app.logOut
import com.bravarex.chat.security.waitFor
import com.bravarex.chatpro.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.koin.core.context.GlobalContext
import prefs.SystemAccounts
import settings.AppSettings
import wallet.PasswordData

private const val PHONE = "13800138000"

/** The backup service's stand-in for one test class (each class runs in a JVM of its own: DomainConfig keeps the first start's URL manager). */
abstract class PhoneLoginTestBase {
    protected val backend = CentralizedBackend()

    @Before
    fun start() {
        SystemAccounts.centralizedUrl = backend.start()
        DomainConfig.setCentralizedUrl(SystemAccounts.centralizedUrl)
    }

    @After
    fun stop() = backend.stop()

    /** The account of the test words binds [PHONE] and backs its words up under "secret123"; then this install forgets it. */
    protected fun bindAndBackUpThenForget(): String {
        val settings = logIn()
        runBlocking {
            val backup = GlobalContext.get().get<WalletApi>()
            backup.signMessage(PHONE, PasswordData.BIND)
            backup.sendTransaction(PHONE, backend.lastCode!!, settings.address!!)
            settings.updatePassword(TEST_MNEMONIC, "secret123")
            backup.getTransactionDetail(settings.getString("mnemonic")!!)
        }
        backend.lastCode = null
        return settings.address!!.also { logOut() }
    }

    /** Types [account] on the login screen, has a code sent to it and logs in with [code], or with the code sent. */
    protected fun LoginActivity.logIn(account: String, code: String? = null) {
        findViewById<EditText>(R.id.et_account).setText(account)
        findViewById<View>(R.id.tv_get_code).performClick()
        waitFor("the code") { backend.lastCode != null }
        findViewById<EditText>(R.id.et_code).setText(code ?: backend.lastCode)
        backend.lastCode = null
        ShadowToast.reset()
        findViewById<View>(R.id.btn_login).performClick()
    }

    /** Answers the decrypt prompt the login shows with [password]. */
    protected fun LoginActivity.answerPasswordPrompt(password: String) {
        waitFor("the password prompt") { supportFragmentManager.findFragmentByTag("decrypt") != null }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (supportFragmentManager.findFragmentByTag("decrypt") as DialogFragment).requireDialog()
        dialog.findViewById<EditText>(R.id.et_password).setText(password)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
    }
}

@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest : PhoneLoginTestBase() {
    @Test
    fun aBoundPhoneAndThePasswordBringTheAccountBackOnAFreshInstall() {
        val address = bindAndBackUpThenForget()
        val settings = GlobalContext.get().get<AppSettings>()

        // The start: login choice -> phone login -> the code -> the password.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val choose = Robolectric.buildActivity(ChooseLoginActivity::class.java, awaitStarted()).setup().get()
        choose.findViewById<View>(R.id.login_account).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, awaitStarted()).setup().get()
        login.logIn(PHONE)
        login.answerPasswordPrompt("secret123")

        assertEquals("com.bravarex.chat.app.MainActivity", awaitStarted().component?.className)
        assertEquals(address, settings.address)
        assertEquals(TEST_MNEMONIC, settings.getMnemonic("secret123"))
    }
}

@RunWith(RobolectricTestRunner::class)
class PhoneLoginRefusedTest : PhoneLoginTestBase() {
    @Test
    fun aWrongCodeOrAnUnknownEmailLogsNobodyIn() {
        bindAndBackUpThenForget()
        val settings = GlobalContext.get().get<AppSettings>()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        // The bound phone with a wrong code: the backup service refuses to hand its words.
        login.logIn(PHONE, "000000")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "refused" }
        assertNull(login.supportFragmentManager.findFragmentByTag("decrypt"))

        // An email with no account is told to register with a phone.
        login.findViewById<View>(R.id.login_type).performClick()
        login.logIn("nobody@example.com")
        waitFor("the message") { ShadowToast.getTextOfLatestToast() == "请用手机号注册，并绑定邮箱后尝试登录" }
        assertFalse(settings.isLogin())
    }
}

@RunWith(RobolectricTestRunner::class)
class PhoneLoginNewAccountTest : PhoneLoginTestBase() {
    @Test
    fun aPhoneWithoutAnAccountGetsANewOneBoundToItAndBacksItsWordsUpUnderIt() {
        val settings = GlobalContext.get().get<AppSettings>()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.logIn("13900139000")

        // The new account's phone is bound with the same code; its password is offered next.
        waitFor("the offer") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_right) != null }
        assertEquals("13900139000", backend.backupOf(settings.address)!!["phone"])
        assertEquals("13900139000", settings.current.value!!.phone)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick()
        val main = awaitStarted()
        assertEquals("com.bravarex.chat.app.MainActivity", main.component?.className)

        // The main screen opens the password's setting; the code sent to the phone backs the words up under it.
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        Robolectric.buildActivity(DeepLinkActivity::class.java, awaitStarted()).setup()
        val screen = Robolectric.buildActivity(EncryptPasswordActivity::class.java, awaitStarted()).setup().get()
        screen.findViewById<EditText>(R.id.et_first_pwd).setText("secret123")
        screen.findViewById<EditText>(R.id.et_second_pwd).setText("secret123")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        waitFor("the code") { backend.lastCode != null }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.verify_code).setText(backend.lastCode)
        waitFor("the backup") { backend.backupOf(settings.address)?.get("mnemonic") != null }
        val address = settings.address
        logOut()
        backend.lastCode = null

        // That phone and password bring the account back.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        again.logIn("13900139000")
        again.answerPasswordPrompt("secret123")
        waitFor("the account back") { settings.address == address }
    }
}
