package com.bravarex.chat.contact

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "info" and "defaultGroup" extras into the activity. The keys must match the names the
 * caller puts in the intent.
 */
class `EditServerGroupActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as EditServerGroupActivity
        substitute.info = substitute.intent.getParcelableExtra("info")
        // Keeps the field's current value when the extra is missing.
        substitute.defaultGroup = substitute.intent.getBooleanExtra("defaultGroup", substitute.defaultGroup)
    }
}
