/*
 * Copies the "message" and "isRef" intent extras into a LargeTextActivity's fields when ARouter
 * injects it; the activity calls inject first in initView, so both are set before being read.
 */
package com.bravarex.chat.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import app.chat.data.ChatMessage

class `LargeTextActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * Automated injection
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LargeTextActivity
        substitute.message = substitute.intent.getSerializableExtra("message") as ChatMessage?
        substitute.isRef = substitute.intent.getBooleanExtra("isRef", substitute.isRef)
    }
}
