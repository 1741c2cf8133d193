package com.bravarex.chat.conversation

import com.alibaba.android.arouter.facade.template.ISyringe
import app.chat.data.ChatMessage

class `ForwardListActivity$$ARouter$$Autowired` : ISyringe {

    /** Fills the screen's merged forward from the "message" extra. */
    override fun inject(target: Any) {
        val substitute = target as ForwardListActivity
        substitute.message = substitute.intent.getSerializableExtra("message") as ChatMessage?
    }
}
