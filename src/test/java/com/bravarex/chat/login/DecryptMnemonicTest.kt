/*
 * Checks that words stored under a password can be decrypted from the login screen and log the
 * account back in. The test logs in, stores the test mnemonic under a password, and keeps the
 * encrypted form and the address before logging out. It then opens the decrypt dialog by its
 * ARouter path on a login choice host, passing the encrypted words as an extra. A wrong password
 * must leave nobody logged in. The right one must restore the same address and words and start the
 * main activity.
 */
package com.bravarex.chat.login

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.account.awaitStarted
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.app.TEST_MNEMONIC
import com.bravarex.chat.app.logIn
import com.bravarex.chat.app.logOut
import com.bravarex.chat.security.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DecryptMnemonicTest {
    @Test
    fun backedUpWordsDecryptWithThePasswordAndLogIn() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val settings = logIn()
        settings.updatePassword(TEST_MNEMONIC, "secret123")
        // The encrypted form as stored under the "mnemonic" key; the dialog receives exactly this
        // string.
        val encrypted = settings.getString("mnemonic")!!
        val address = settings.address
        logOut()

        // The words kept under the password, as the backup hands them back, on the login screen.
        val host = Robolectric.buildActivity(ChooseLoginActivity::class.java).setup().get()
        // navigation(host) returns the object registered for this path, and the cast holds only if
        // that object is a DialogFragment.
        val fragment = ARouter.getInstance().build("/main/decrypt_mnemonic").withString("encMnemonic", encrypted)
            .withString("account", "13800138000").withInt("loginType", 1).navigation(host) as DialogFragment
        fragment.show(host.supportFragmentManager, "decrypt")
        // Idling the main looper lets show() commit its transaction, so requireDialog() finds the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.requireDialog()
        fun confirm(password: String) {
            dialog.findViewById<EditText>(R.id.et_password).setText(password)
            dialog.findViewById<android.view.View>(R.id.tv_confirm).performClick()
        }

        // A wrong password decrypts nothing and logs nobody in.
        confirm("wrong1234")
        // The refusal is recognised by its toast, compared with the resource text.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == host.getString(R.string.chat_tips_chat_pwd_error) }
        assertFalse(settings.isLogin())

        confirm("secret123")
        waitFor("the import") { settings.isLogin() }
        assertEquals(address, settings.address)
        assertEquals(TEST_MNEMONIC, settings.getMnemonic("secret123"))
        assertEquals("com.bravarex.chat.app.MainActivity", awaitStarted().component?.className)
    }
}
