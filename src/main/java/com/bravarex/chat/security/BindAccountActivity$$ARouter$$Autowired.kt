package com.bravarex.chat.security

import com.alibaba.android.arouter.facade.template.ISyringe

class `BindAccountActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as BindAccountActivity
        substitute.bindType = substitute.intent.getIntExtra("bindType", substitute.bindType)
    }
}
