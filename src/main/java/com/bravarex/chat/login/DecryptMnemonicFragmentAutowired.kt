/*
 * Copies the route arguments encMnemonic, account and loginType from the fragment's arguments
 * bundle into its fields when ARouter injects it; the target must be a DecryptMnemonicFragment
 * with non-null arguments.
 */
package com.bravarex.chat.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DecryptMnemonicFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val fragment = `object` as DecryptMnemonicFragment
        fragment.encMnemonic = fragment.arguments!!.getString("encMnemonic")
        fragment.account = fragment.arguments!!.getString("account")
        // A missing loginType key reads as 0.
        fragment.loginType = fragment.arguments!!.getInt("loginType")
    }
}
