/*
 * Copies the "node" and "type" extras from the activity's intent into its fields when ARouter
 * injects it; a missing node becomes null and a missing type keeps the field's current value.
 */
package com.bravarex.chat.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import app.chat.target.ServerList

class `EditServerActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = `object` as EditServerActivity
        // The cast throws if the "node" extra holds some other serializable type.
        activity.node = activity.intent.getSerializableExtra("node") as ServerList.Node?
        activity.type = activity.intent.getIntExtra("type", activity.type)
    }
}
