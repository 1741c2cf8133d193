/*
 * Checks the push service fetched through ARouter. Enabling and disabling must report their
 * results and their state changes in call order, and the push agent must follow the login. Both
 * tests first wait up to ten seconds for start-up work done off the test thread, because reading
 * the agent or checking its state too early would fail.
 */
package com.bravarex.push

import android.os.Looper
import app.push.PushAgentHolder
import com.bravarex.chat.app.logIn
import com.bravarex.chat.app.logOut
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.router.push.PushService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.AppSettings

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Test
    fun pushIsTurnedOnAndOff() {
        // PushInjector sets the agent up on its own thread at start.
        val deadline = System.currentTimeMillis() + 10_000
        // Reading mPushAgent throws until it has been set, so a failure from runCatching means the
        // agent is not ready yet.
        while (runCatching { PushAgentHolder.mPushAgent }.isFailure && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val service = ARouter.getInstance().build("/push/service").navigation() as PushService
        val states = mutableListOf<Boolean>()
        val results = mutableListOf<Boolean>()
        service.setListener { states.add(it) }
        service.enablePush { results.add(it) }
        service.disablePush { results.add(it) }
        // Both calls report success, while the listener sees on and then off, in that order.
        assertEquals(listOf(true, true), results)
        assertEquals(listOf(true, false), states)
    }

    @Test
    fun pushFollowsTheLogin() {
        // PushInjector observes the login on the main thread once the agent is set up.
        val settings = GlobalContext.get().get<AppSettings>()
        val deadline = System.currentTimeMillis() + 10_000
        // Logging in before the observer is attached would leave the change unseen, so the test
        // waits for observers and pumps the looper.
        while (!settings.current.hasObservers() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        logIn()
        // Idling delivers the login change to the observer before the agent's state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PushAgentHolder.mPushAgent.isEnabled)
        logOut()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(PushAgentHolder.mPushAgent.isEnabled)
    }
}
