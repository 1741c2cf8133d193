/*
 * Checks the account tab's menu and header through the shared helpers logIn, openAccountTab and
 * awaitStarted. The first test clicks the first four menu rows in order and expects each row to
 * start its screen; it then watches the settings row's dot, which shows only until a password and
 * an email are both set. The second test checks the header: the address is copied to the clipboard
 * with a toast, the search icon opens local search, and the add icon's popup opens the QR code
 * screen.
 */
package com.bravarex.chat.account

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravarex.chat.app.TEST_MNEMONIC
import com.bravarex.chat.app.logIn
import com.bravarex.chatpro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountMenuTest {
    @Test
    fun menuEntriesOpenTheirScreensAndTheSettingsDotShowsUntilBackedUp() {
        val settings = logIn()
        val (_, tab) = openAccountTab()
        val menu = tab.findViewById<RecyclerView>(R.id.rv_menu)
        // Robolectric does not lay the list out by itself, so each lookup measures it at 1080 wide
        // and up to 1920 high and lays it out first; otherwise findViewHolderForAdapterPosition
        // returns null. Repeating this before every read lets a row that has changed be laid out
        // again.
        fun entry(position: Int): View {
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            menu.layout(0, 0, 1080, 1920)
            return menu.findViewHolderForAdapterPosition(position)!!.itemView
        }
        // Order matters: the row at index i must open screens[i].
        val screens = listOf("com.bravarex.chat.contact.ServerManagementActivity", "com.bravarex.chat.ui.QRCodeActivity",
            "com.bravarex.chat.security.SecuritySettingActivity", "com.bravarex.chat.setting.SettingCenterActivity")
        screens.forEachIndexed { position, screen ->
            entry(position).performClick()
            assertEquals(screen, awaitStarted().component?.className)
        }

        // No phone or email bound and no password: the settings entry has its dot, until both are set.
        assertEquals(View.VISIBLE, entry(3).findViewById<View>(R.id.dot_check).visibility)
        // The password is set first and then the email; the dot is expected to be gone only after
        // both.
        settings.updatePassword(TEST_MNEMONIC, "secret123")
        settings.updateInfo { email = "a@b.cn" }
        assertEquals(View.GONE, entry(3).findViewById<View>(R.id.dot_check).visibility)
    }

    @Test
    fun theHeaderCopiesTheAddressSearchesAndItsAddMenuOpensMyQrCode() {
        val settings = logIn()
        val (main, tab) = openAccountTab()
        tab.findViewById<View>(R.id.tv_address).performClick()
        val clipboard = main.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals(settings.address, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(main.getString(R.string.chat_tips_copy_address), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        tab.findViewById<View>(R.id.iv_search).performClick()
        assertEquals("com.bravarex.chat.search.SearchLocalActivity", awaitStarted().component?.className)
        tab.findViewById<View>(R.id.iv_add).performClick()
        // The popup is not part of the tab's views, so it is found as the application shadow's
        // latest popup window.
        org.robolectric.Shadows.shadowOf(main.application).latestPopupWindow.contentView.findViewById<View>(R.id.qr_code).performClick()
        assertEquals("com.bravarex.chat.ui.QRCodeActivity", awaitStarted().component?.className)
    }
}

