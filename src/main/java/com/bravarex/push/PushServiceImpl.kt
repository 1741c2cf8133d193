/*
 * Routes push on and off requests to the shared push agent. Each request is wrapped so the
 * caller's callback hears whether it succeeded, and, only on success, every registered listener
 * hears the new state.
 */
package com.bravarex.push

import android.content.Context
import app.push.DisablePushCallback
import app.push.EnablePushCallback
import app.push.PushAgentHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.router.push.PushService

@Route(path = "/push/service")
class PushServiceImpl : PushService {

    override fun init(context: Context?) {}

    private val listeners = mutableListOf<(Boolean) -> Unit>()

    /**
     * Duplicates are kept, so a listener added twice is told twice, and clearListener removes only
     * one copy.
     */
    override fun setListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
    }

    override fun clearListener(listener: (Boolean) -> Unit) {
        listeners.remove(listener)
    }

    /** The callback is told whether the change succeeded; on success, each listener is told the new state. */
    private fun told(callback: ((Boolean) -> Unit)?, enabled: Boolean): (Boolean) -> Unit = { success ->
        callback?.invoke(success)
        if (success) listeners.forEach { it(enabled) }
    }

    override fun enablePush(callback: ((Boolean) -> Unit)?) {
        PushAgentHolder.mPushAgent.enable(EnablePushCallback(told(callback, true)))
    }

    override fun disablePush(callback: ((Boolean) -> Unit)?) {
        PushAgentHolder.mPushAgent.disable(DisablePushCallback(told(callback, false)))
    }
}
