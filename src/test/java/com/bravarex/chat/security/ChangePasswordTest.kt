/*
 * Drives the change-password screen end to end against a local centralized backend. The account is
 * logged in and given a first password, and the screen is opened from security settings. A wrong
 * old password is submitted, then the right one. The test then checks that the mnemonic decrypts
 * only under the new password, both locally and in the backup the backend holds.
 */
package com.bravarex.chat.security

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.message2.DomainConfig
import backend.CentralizedBackend
import com.bravarex.chat.R
import com.bravarex.chat.app.TEST_MNEMONIC
import com.bravarex.chat.app.logIn
import com.bravarex.chat.databinding.FragmentUpdateEncryptPasswordBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.SystemAccounts
import walletapi.Walletapi

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    /**
     * Each test gets its own backend, because JUnit creates a new instance per test; its URL is
     * known only once start runs.
     */
    private val backend = CentralizedBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun changeThePasswordWithTheOldOne() {
        // The backend has to be started, and its URL given to both SystemAccounts and
        // DomainConfig, before any screen or login runs, so that requests reach it.
        SystemAccounts.centralizedUrl = backend.start()
        DomainConfig.setCentralizedUrl(SystemAccounts.centralizedUrl)
        val security = openSecuritySettings()
        val settings = logIn()
        // Encrypts the mnemonic under a first password, so the screen has an old password to
        // verify.
        settings.updatePassword(TEST_MNEMONIC, "secret123")

        // Security settings -> change the password (/main/encrypt_password, setMode false).
        security.findViewById<TextView>(R.id.tv_encrypt_password).performClick()
        // The click only records the start intent, so the activity is built from that intent here;
        // idle() then runs the tasks queued on the main looper during setup.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(EncryptPasswordActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Binds to the parent of the old-password field, which is the layout's root view.
        val screen = FragmentUpdateEncryptPasswordBinding.bind(activity.findViewById<android.view.View>(R.id.et_old_pwd).parent as android.view.View)
        // Both new-password fields get the same value, so only the old password can cause a
        // refusal.
        fun submit(old: String, new: String) {
            screen.etOldPwd.setText(old); screen.etNewPwd.setText(new); screen.etNewPwdAgain.setText(new)
            screen.btnSubmit.performClick()
        }

        // A wrong old password changes nothing.
        submit("wrong1234", "newpass456")
        // This screen shows the refusal in its tips text rather than a toast, and it appears only
        // after the looper has run the request.
        waitFor("the refusal") { screen.tvConfirmPwdTips.text.toString() == activity.getString(R.string.chat_tips_update_encrypt_pwd2) }
        // The mnemonic still decrypts under the first password, so nothing was re-encrypted.
        assertEquals(TEST_MNEMONIC, settings.getMnemonic("secret123"))

        // The right one: the words decrypt with the new password only, and the backup keeps them under it.
        submit("secret123", "newpass456")
        // A finishing activity is the success signal; the result code and toast are checked only
        // after it.
        waitFor("the change") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(activity.getString(R.string.chat_tips_update_encrypt_pwd1), ShadowToast.getTextOfLatestToast())
        assertEquals(TEST_MNEMONIC, settings.getMnemonic("newpass456"))
        // getMnemonic gives null for a password that no longer decrypts the words.
        assertNull(settings.getMnemonic("secret123"))
        val backup = backend.backupOf(settings.address)!!["mnemonic"] as String
        // Decrypts the backup by hand: encPasswd turns the new password into a key, the hex string
        // is decoded to bytes, and seedDecKey's output is read back as the words.
        assertEquals(TEST_MNEMONIC, Walletapi.byteTostring(Walletapi.seedDecKey(Walletapi.encPasswd("newpass456"), Walletapi.hexTobyte(backup))))
    }
}
