/*
 * Fills the fragment's showWords field from its arguments when ARouter injection runs.
 */
package com.bravarex.chat.security

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetEncryptPasswordDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetKT = target as SetEncryptPasswordDialogFragment
        // Arguments must be non-null; a missing "showWords" key yields 0, which equals
        // DEFAULT_VALUE.
        targetKT.showWords = targetKT.arguments!!.getInt("showWords")
    }
}
