/*
 * Fills EndPointLoginActivity's autowired fields from the intent it was launched with whenever
 * ARouter injects it.
 */
package com.bravarex.chat.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EndPointLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EndPointLoginActivity
        substitute.deviceName = substitute.intent.getStringExtra("deviceName")
        // A missing datetime extra keeps the field's current value, 0 by default. A missing
        // deviceName instead becomes null, not the empty default.
        substitute.datetime = substitute.intent.getLongExtra("datetime", substitute.datetime)
    }
}
