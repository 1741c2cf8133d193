/*
 * Fills `EditUserRemarkActivity`'s `address` and `remark` from the intent's string extras of the
 * same names; an absent extra leaves the field null.
 */
package com.bravarex.chat.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ARouterHelper

class `EditUserRemarkActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouterHelper.getInstance().navigation(SerializationService::class.java)
        // The target must be an `EditUserRemarkActivity`, or this cast throws
        // `ClassCastException`.
        val substitute = target as EditUserRemarkActivity

        substitute.address = substitute.intent.getStringExtra("address")
        substitute.remark = substitute.intent.getStringExtra("remark")
    }
}
