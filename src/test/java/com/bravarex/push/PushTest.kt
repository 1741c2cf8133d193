package com.bravarex.push

import app.push.PushAgentHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.router.push.PushService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Test
    fun pushIsTurnedOnAndOff() {
        // PushInjector sets the agent up on its own thread at start.
        val deadline = System.currentTimeMillis() + 10_000
        while (runCatching { PushAgentHolder.mPushAgent }.isFailure && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val service = ARouter.getInstance().build("/push/service").navigation() as PushService
        val states = mutableListOf<Boolean>()
        val results = mutableListOf<Boolean>()
        service.setListener { states.add(it) }
        service.enablePush { results.add(it) }
        service.disablePush { results.add(it) }
        assertEquals(listOf(true, true), results)
        assertEquals(listOf(true, false), states)
    }
}
