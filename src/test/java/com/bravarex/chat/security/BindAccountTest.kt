/*
 * Binds a phone to the account through the bind-account screen, against a local centralized
 * backend stopped after the test. The test follows the phone entry in security settings to the
 * bind screen. It checks that a wrong code changes nothing, that a fresh code binds the phone on
 * the backend and in the profile, and that a second account is asked before taking the same phone.
 * Sent codes are read from the backend's lastCode, which the test resets to null before each new
 * request.
 */
package com.bravarex.chat.security

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bravarex.chat.vm.BackupViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.message2.DomainConfig
import backend.CentralizedBackend
import com.bravarex.chat.R
import com.bravarex.chat.app.logIn
import com.bravarex.chat.databinding.ActivityBindAccountBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.SystemAccounts

@RunWith(RobolectricTestRunner::class)
class BindAccountTest {
    private val backend = CentralizedBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun bindAPhoneWithTheCodeSentToIt() {
        // The backend's URL goes to both the system accounts and the domain config before any
        // screen starts.
        SystemAccounts.centralizedUrl = backend.start()
        DomainConfig.setCentralizedUrl(SystemAccounts.centralizedUrl)
        val security = openSecuritySettings()
        val settings = logIn()

        // Security settings -> bind a phone (/main/bind_account, bindType 1).
        security.findViewById<TextView>(R.id.tv_phone).performClick()
        var intent: Intent? = null
        // The captured Intent is reused later for the second account's bind screen.
        waitFor("the bind screen") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        val activity = Robolectric.buildActivity(BindAccountActivity::class.java, intent).setup().get()
        // Binds the layout through the parent of the account field to reach the form's views.
        val screen = ActivityBindAccountBinding.bind(activity.findViewById<View>(R.id.et_account).parent as View)
        screen.etAccount.setText("13800138000")
        screen.tvGetCode.performClick()
        waitFor("the code") { backend.lastCode != null }

        // A wrong code binds nothing.
        screen.etCode.setText(if (backend.lastCode == "123456") "654321" else "123456")
        val loading = mutableListOf<Boolean>()
        // observeForever delivers the current value at once. So the list reads idle, then loading,
        // then idle again after the refusal.
        activity.getViewModel<BackupViewModel>().stateLive.observeForever { loading.add(it.isLoading) }
        screen.tvSubmit.performClick()
        waitFor("the refusal") { loading == listOf(false, true, false) }
        // The screen stays open and the profile gets no phone.
        assertFalse(activity.isFinishing)
        assertNull(settings.current.value!!.phone)

        // A new code binds it: the backend keeps the phone for this address, and so does the profile.
        backend.lastCode = null
        screen.tvGetCode.performClick()
        waitFor("the code") { backend.lastCode != null }
        screen.etCode.setText(backend.lastCode)
        screen.tvSubmit.performClick()
        waitFor("the binding") { activity.isFinishing }
        assertEquals(activity.getString(R.string.chat_tips_bind_account_success), ShadowToast.getTextOfLatestToast())
        assertEquals("13800138000", backend.backupOf(settings.address)!!["phone"])
        assertEquals("13800138000", settings.current.value!!.phone)

        // Another account taking the same phone is asked first; confirmed, the phone moves to it.
        val other = logIn(walletapi.Walletapi.newMnemonicString(1, 160))
        val again = Robolectric.buildActivity(BindAccountActivity::class.java, intent).setup().get()
        val form = ActivityBindAccountBinding.bind(again.findViewById<View>(R.id.et_account).parent as View)
        form.etAccount.setText("13800138000")
        backend.lastCode = null
        form.tvGetCode.performClick()
        waitFor("the question") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_right) != null }
        // No code is sent before the question is answered.
        assertNull(backend.lastCode)
        // tv_right confirms moving the phone to this account, after which the code is sent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick()
        waitFor("the code") { backend.lastCode != null }
        form.etCode.setText(backend.lastCode)
        form.tvSubmit.performClick()
        waitFor("the binding") { again.isFinishing }
        assertEquals("13800138000", backend.backupOf(other.address)!!["phone"])
    }
}
