/*
 * Copies the routed "type" argument into a VerifyEncryptPasswordDialogFragment; ARouter finds this
 * class from the target's class name plus this suffix.
 */
package com.bravarex.chat.security

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `VerifyEncryptPasswordDialogFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        // The cast throws ClassCastException for any other target, and arguments!! throws when no
        // argument Bundle exists.
        val substitute = target as VerifyEncryptPasswordDialogFragment
        // getInt returns 0 for a missing key, which equals DEFAULT_TYPE.
        substitute.type = substitute.arguments!!.getInt("type")
    }
}
