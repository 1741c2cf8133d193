package com.bravarex.push

import android.content.Context
import app.push.DisablePushCallback
import app.push.EnablePushCallback
import app.push.PushAgentHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.router.push.PushService

/**
 * Callers look this service up by this path string, so renaming it breaks lookups at runtime.
 */
@Route(path = "/push/service")
class PushServiceImpl : PushService {

    /**
     * Nothing to set up here; PushInjector initializes PushAgentHolder.
     */
    override fun init(context: Context?) {}

    override fun enablePush(callback: ((Boolean) -> Unit)?) {
        // A null callback is still wrapped and passed on.
        PushAgentHolder.mPushAgent.enable(EnablePushCallback(callback))
    }

    override fun disablePush(callback: ((Boolean) -> Unit)?) {
        PushAgentHolder.mPushAgent.disable(DisablePushCallback(callback))
    }
}
