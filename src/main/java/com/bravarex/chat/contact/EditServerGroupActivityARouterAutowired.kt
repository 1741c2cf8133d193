/*
 * Sets an EditServerGroupActivity's fields from its intent extras when ARouter's inject runs for
 * that activity.
 */
package com.bravarex.chat.contact

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.core.data.bean.ServerGroupInfo

class `EditServerGroupActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws if the target is any other class.
        val substitute = target as EditServerGroupActivity
        // A missing "info" extra leaves info null (add mode), and a missing "defaultGroup" keeps
        // the field's current value.
        substitute.info = substitute.intent.getSerializableExtra("info") as ServerGroupInfo?
        substitute.defaultGroup = substitute.intent.getBooleanExtra("defaultGroup", substitute.defaultGroup)
    }
}
