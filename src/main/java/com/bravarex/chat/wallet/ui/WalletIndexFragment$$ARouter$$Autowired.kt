/*
 * Copies router arguments onto WalletIndexFragment: inject casts the target and reads the showBack
 * and showNFT booleans from its bundle, where a missing key yields false.
 */
package com.bravarex.chat.wallet.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WalletIndexFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as WalletIndexFragment
        // Throws if the fragment has no arguments bundle.
        substitute.showBack = substitute.arguments!!.getBoolean("showBack")
        substitute.showNFT = substitute.arguments!!.getBoolean("showNFT")
    }
}
