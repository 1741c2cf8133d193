package com.bravarex.chat.app

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector of MainActivity's @Autowired extras, as its compiler writes one. */
class `MainActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as MainActivity
        substitute.importAddress = substitute.intent.getStringExtra("importAddress")
    }
}
