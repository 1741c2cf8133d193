/*
 * Tests the export flows of the security settings screen and provides two helpers used by the
 * other test files. waitFor pumps the main looper until a condition holds or ten seconds pass.
 * openSecuritySettings logs in and routes to the screen. The tests first set a password in the
 * set-password dialog, which also stores the mnemonic encrypted and removes the plain copy. They
 * then pass the verify dialog before the words or private key are shown. Dialogs are found by
 * their route path, which the screen uses as the fragment tag.
 */
package com.bravarex.chat.security

import android.app.Dialog
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bravarex.chat.R
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.app.TEST_MNEMONIC
import com.bravarex.chat.app.logIn
import com.bravarex.chat.app.navigate
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import settings.AppSettings
import settings.PreferencesAppSettings
import java.time.Duration

/** Runs the main looper (the requests finish on it) until [done]. */
internal fun waitFor(what: String, done: () -> Boolean) {
    // The deadline is measured in wall time, not looper time, because requests finish on other
    // threads and only post back to the main looper.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        // The failure message includes the latest toast, which helps tell a refused request apart
        // from a slow one.
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; toast: ${ShadowToast.getTextOfLatestToast()}" }
        // Advances the paused main looper's clock by 50 ms so delayed posts run too; the short
        // sleep then lets background threads make progress before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** The security settings screen, reached as the app reaches it through ARouter, with its account logged in. */
internal fun openSecuritySettings(): SecuritySettingActivity {
    // The splash activity is built first and passed to navigate as its context; navigate's pair
    // must start with "arrival" for the route to have resolved.
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    logIn()
    assertEquals("arrival", navigate(splash, "/main/security_set").first)
    // navigate only records the start, so the activity is built from the recorded intent.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return Robolectric.buildActivity(SecuritySettingActivity::class.java, intent).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class SecurityTest {
    /**
     * Idles first because showing a DialogFragment is a fragment transaction that commits on the
     * main looper; the route path serves as the fragment tag.
     */
    private fun SecuritySettingActivity.dialog(path: String): Dialog {
        shadowOf(Looper.getMainLooper()).idle()
        return (supportFragmentManager.findFragmentByTag(path) as DialogFragment).requireDialog()
    }

    private fun Dialog.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Dialog.click(id: Int) {
        // performClick returns false when no listener ran, so the assertion fails if the view has
        // no listener; the idle then runs whatever the click posted.
        assertTrue(findViewById<TextView>(id).performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The words (or key) the export dialog shows, once it is shown. */
    private fun exported(): String {
        // The dialog appears only after asynchronous work, so this polls the latest dialog until
        // it contains the export text view.
        waitFor("the export dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_export_content) != null }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_export_content).text.toString()
    }

    @Test
    fun setPasswordThenVerifyItToExportTheWords() {
        val activity = openSecuritySettings()
        val settings = logIn()
        // Before any password exists, the mnemonic is kept under DEFAULT_MNEMONIC_KEY.
        assertTrue(settings.getString(AppSettings.DEFAULT_MNEMONIC_KEY) != null)

        // No password yet: exporting the words asks for a first password, then shows them.
        activity.findViewById<TextView>(R.id.tv_export_words).performClick()
        val set = activity.dialog("/main/set_encrypt_password")
        set.type(R.id.password, "secret123")
        set.type(R.id.confirm, "secret123")
        set.click(R.id.confirm_button)
        assertEquals(TEST_MNEMONIC, exported())
        // Setting the first password stores it in loginInfo and removes the unencrypted mnemonic
        // entry.
        assertTrue(settings.loginInfo.checkPassword("secret123"))
        assertNull(settings.getString(AppSettings.DEFAULT_MNEMONIC_KEY))
        ShadowDialog.getLatestDialog().dismiss()

        // With a password: a wrong one is refused and shows nothing; the right one shows the words.
        activity.findViewById<TextView>(R.id.tv_export_words).performClick()
        val verify = activity.dialog("/main/verify_encrypt_password")
        verify.type(R.id.et_password, "wrong1234")
        verify.click(R.id.tv_confirm)
        // A wrong password is reported by toast, and the verify dialog stays open.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.chat_tips_chat_pwd_error) }
        assertTrue(verify.isShowing)
        verify.type(R.id.et_password, "secret123")
        verify.click(R.id.tv_confirm)
        assertEquals(TEST_MNEMONIC, exported())
        // The right password closes the verify dialog before the export dialog shows the words.
        assertFalse(verify.isShowing)

        // The words stay encrypted under the password across starts.
        val restarted = PreferencesAppSettings(RuntimeEnvironment.getApplication(), Gson())
        assertEquals(TEST_MNEMONIC, restarted.getMnemonic("secret123"))
        assertNull(restarted.getMnemonic("wrong1234"))
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences(PreferencesAppSettings.PREFS_NAME, 0).all
        // Every raw preference value is turned into a string and searched, whatever type it was
        // stored as.
        assertFalse(stored.values.any { it.toString().contains("abandon") })
    }

    @Test
    fun passwordRulesAndKeyExport() {
        val activity = openSecuritySettings()
        val settings = logIn()
        fun toast() = ShadowToast.getTextOfLatestToast()

        // The first password: too short, without a digit, or typed differently twice is refused.
        activity.findViewById<TextView>(R.id.tv_export_key).performClick()
        val set = activity.dialog("/main/set_encrypt_password")
        // Each case pairs a password and confirmation with the tip expected. Seven characters is
        // refused as too short, and nine letters as lacking a digit. A 17-character password gets
        // the same tip as the 7-character one even though its confirmation differs, so the length
        // rule is applied before the two fields are compared.
        for ((password, confirm, tip) in listOf(
            Triple("abc1234", "abc1234", R.string.chat_tips_update_encrypt_pwd3),
            Triple("abcdefghi", "abcdefghi", R.string.chat_tips_update_encrypt_pwd4),
            Triple("abcdefgh12345678X", "x", R.string.chat_tips_update_encrypt_pwd3),
        )) {
            set.type(R.id.password, password)
            set.type(R.id.confirm, confirm)
            set.click(R.id.confirm_button)
            assertEquals(activity.getString(tip), toast())
        }
        // A valid password with a different confirmation gets the not-same tip and leaves no
        // password set.
        set.type(R.id.password, "secret123")
        set.type(R.id.confirm, "secret124")
        set.click(R.id.confirm_button)
        assertEquals(activity.getString(R.string.chat_tips_pwds_not_same), toast())
        assertFalse(settings.loginInfo.checkPassword("secret123"))

        // Set from the key's entry: the password is set; then the key is shown with it.
        set.type(R.id.confirm, "secret123")
        set.click(R.id.confirm_button)
        // Coming from the key entry, the set dialog only confirms with a toast; the key is shown
        // only after the password is verified.
        waitFor("the password") { toast() == activity.getString(R.string.chat_tips_update_encrypt_pwd7) }
        assertTrue(settings.loginInfo.checkPassword("secret123"))
        activity.findViewById<TextView>(R.id.tv_export_key).performClick()
        val verify = activity.dialog("/main/verify_encrypt_password")
        verify.type(R.id.et_password, "secret123")
        verify.click(R.id.tv_confirm)
        // The exported text is the private key of the logged-in account.
        assertEquals(settings.loginInfo.keyPair.privateKey, exported())
    }
}
