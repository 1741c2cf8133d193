/*
 * When the main service is told the account has logged in on another device, the app shows a
 * notice screen. A dialog on that screen names the device, and pressing its right button leads to
 * the login choice and logs the account out. The test drains the activities the main screen
 * starts, calls the service on a background coroutine, and then polls for each screen that is
 * started.
 */
package com.bravarex.chat.account

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.app.logIn
import com.bravarex.chat.router.main.MainService
import com.bravarex.chat.security.waitFor
import android.content.Intent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EndPointLoginTest {
    @Test
    fun aLoginOnAnotherDeviceEndsTheSessionHere() {
        val settings = logIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every activity the main screen started, so the next one read is the notice.
        while (app.nextStartedActivity != null) Unit

        // The main service hears of the account's login on another phone (device type 0 or 1).
        val mainService = ARouter.getInstance().build("/main/service").navigation() as MainService
        // Launched off the test thread so that waitFor can keep polling while the call runs.
        GlobalScope.launch { mainService.onOtherEndPointLogin("Pixel 7", 1_700_000_000_000L, 0) }
        var notice: Intent? = null
        // nextStartedActivity takes the intent off the queue, so the intent is kept at the moment
        // it is found.
        waitFor("the notice") { app.nextStartedActivity?.also { notice = it } != null }
        assertEquals(EndPointLoginActivity::class.java.name, notice!!.component?.className)

        Robolectric.buildActivity(EndPointLoginActivity::class.java, notice).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.tv_content).text.contains("Pixel 7"))
        dialog.findViewById<TextView>(R.id.tv_right).performClick()
        waitFor("the login choice") {
            app.nextStartedActivity?.component?.className == "com.bravarex.chat.login.ChooseLoginActivity"
        }
        assertFalse(settings.isLogin())
    }
}
