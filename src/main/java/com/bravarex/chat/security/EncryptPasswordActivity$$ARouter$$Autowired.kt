/*
 * Copies launch extras from an EncryptPasswordActivity's intent into its setMode and bindPhone
 * fields when ARouter injects it.
 */
package com.bravarex.chat.security

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EncryptPasswordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is any other type.
        val substitute = target as EncryptPasswordActivity
        // A missing setMode extra leaves the field at its current value, false by default.
        substitute.setMode = substitute.intent.getBooleanExtra("setMode", substitute.setMode)
        substitute.bindPhone = substitute.intent.getStringExtra("bindPhone")
    }
}
