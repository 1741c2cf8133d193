/*
 * Fills a TransferSelectFragment's symbol, chain and platform from the string arguments of the
 * same names. The target must be that type and have arguments set, or the cast or the !! throws.
 */
package com.bravarex.chat.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ARouterHelper

class `TransferSelectFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        this.serializationService = ARouterHelper.getInstance().navigation(SerializationService::class.java)
        val instance = target as TransferSelectFragment
        // If a key is missing, getString returns null and the field is left null.
        instance.symbol = instance.arguments!!.getString("symbol")
        instance.chain = instance.arguments!!.getString("chain")
        instance.platform = instance.arguments!!.getString("platform")
    }
}
