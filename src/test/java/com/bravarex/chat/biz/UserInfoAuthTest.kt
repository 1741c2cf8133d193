/*
 * Logs in and gives the account a nickname and a phone number. It then shows
 * UserInfoAuthDialogFragment over the security-settings host and checks what the dialog displays.
 * Finally it confirms and reads the JSON string that onConfirmCallback receives.
 */
package com.bravarex.chat.biz

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bravarex.chat.app.logIn
import com.bravarex.chat.biz.ui.UserInfoAuthDialogFragment
import com.bravarex.chat.security.openSecuritySettings
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserInfoAuthTest {
    @Test
    fun confirmSharesTheProfileWithTheCaller() {
        // The host activity serves as the dialog's fragment manager.
        val host = openSecuritySettings()
        val settings = logIn()
        settings.updateInfo { nickname = "Alice"; phone = "13800138000" }
        var shared: String? = null
        val dialog = UserInfoAuthDialogFragment().apply { title = "Shop"; onConfirmCallback = { shared = it } }
        dialog.show(host.supportFragmentManager, "auth")
        // Running the main looper lets the dialog's show transaction complete, so its views exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        // What is shared is shown first: the nickname, the phone masked, no email row (none is bound).
        val view = dialog.requireDialog()
        assertEquals("Alice", view.findViewById<TextView>(com.bravarex.chat.biz.R.id.tv_nick).text.toString())
        // Masking keeps the first three and the last four digits, so 13800138000 shows as
        // 138****8000.
        assertEquals("138****8000", view.findViewById<TextView>(com.bravarex.chat.biz.R.id.tv_phone).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(com.bravarex.chat.biz.R.id.sl_email).visibility)

        view.findViewById<View>(com.bravarex.chat.biz.R.id.btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The callback receives the profile as JSON, with the phone unmasked and the account's
        // address included.
        val profile = JSONObject(shared!!)
        assertEquals(settings.address, profile.getString("address"))
        assertEquals("Alice", profile.getString("nickname"))
        assertEquals("13800138000", profile.getString("phone"))
        // Confirming also dismisses the dialog.
        assertFalse(dialog.isAdded)
    }
}
