/*
 * Checks that a logout resets the per-account singletons. After logIn, the ChatSettings and
 * DatabaseProvider instances exist. clearData sets both to null. A login with a second mnemonic
 * then builds a new ChatSettings for that account's own address.
 */
package com.bravarex.chat.app

import android.os.Looper
import app.session.data.ChatSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.DatabaseProvider

/** Logging in makes the account's chat settings; logging out clears them and closes its chat database. */
@RunWith(RobolectricTestRunner::class)
class AccountResetTest {
    @Test
    fun logInLogOutAndAnotherAccount() {
        shadowOf(Looper.getMainLooper()).idle()
        val settings = logIn()
        val chat = checkNotNull(ChatSettings.instance)
        assertEquals(settings.address, chat.account)
        assertTrue(chat.loggedIn)
        // Taking writableDatabase forces the database open, so the later isOpen check shows that
        // clearData closed it.
        val database = DatabaseProvider.getDatabase().apply { openHelper.writableDatabase }

        settings.clearData()
        assertNull(ChatSettings.instance)
        assertNull(DatabaseProvider.instance)
        assertFalse(database.isOpen)
        // The object taken before logout is still held here, and it must now report logged out.
        assertFalse(chat.loggedIn)

        val other = logIn("legal winner thank year wave sausage worth useful legal winner thank yellow").address
        assertEquals(other, checkNotNull(ChatSettings.instance).account)
    }
}
