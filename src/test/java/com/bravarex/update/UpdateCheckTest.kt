/*
 * Checks the update flow against the release the backend publishes. With version 2 published, the
 * splash shows the dialog tagged UPDATE_DIALOG. With version 1, MainService's checkUpdate reports
 * success with the latest-version message. await pumps the main looper and returns the first
 * non-null value, or null after ten seconds, which the assertions then fail on.
 */
package com.bravarex.update

import android.os.Looper
import app.message2.DomainConfig
import backend.CentralizedBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.app.logIn
import com.bravarex.chat.router.main.MainService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SystemAccounts

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val backend = CentralizedBackend()

    @After
    fun stop() = backend.stop()

    private fun <T> await(what: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun theSplashOffersANewerReleaseAndReportsTheLatest() {
        val url = backend.start()
        backend.setRelease(2, "2.0.0", "${url}app.apk", listOf("Fixes"), "0123", 10, false)
        // The backend's address is a setting, applied as App's start applies it.
        SystemAccounts.centralizedUrl = url
        // The URL is read back from SystemAccounts, so DomainConfig gets the stored value in the
        // way the app's start applies it.
        DomainConfig.setCentralizedUrl(SystemAccounts.centralizedUrl)
        logIn()

        // Version 2 is newer than this build's 1: the splash shows the update dialog.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(await { splash.supportFragmentManager.findFragmentByTag("UPDATE_DIALOG") })

        // This build's own version: no update, and the app's message says so.
        backend.setRelease(1, "1.0.0", "${url}app.apk", listOf(), "0123", 10, false)
        val service = ARouter.getInstance().build("/main/service").navigation() as MainService
        var answer: Pair<Boolean, String>? = null
        // The callback may come later than this call, so answer is read through await.
        service.checkUpdate(splash) { ok, message -> answer = ok to message }
        assertEquals(true to splash.getString(R.string.chat_update_latest_version), await { answer })
    }
}
