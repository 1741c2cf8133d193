package app.push

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent

/**
 * Holds the push agent, set up once by PushInjector with the keys from push-pro.properties.
 */
object PushAgentHolder {

    lateinit var mPushAgent: PushAgent

    fun initialize(context: Context) {
        UMConfigure.init(context, PushConfig.umengKey, "default", UMConfigure.DEVICE_TYPE_PHONE, PushConfig.messageSecret)
        mPushAgent = PushAgent.getInstance(context)
    }
}
