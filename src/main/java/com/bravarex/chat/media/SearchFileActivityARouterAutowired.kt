package com.bravarex.chat.media

import app.chat.target.ChatTarget
import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills SearchFileActivity's @Autowired chatTarget from its "chatTarget" extra, as ARouter's compiler writes it. */
class `SearchFileActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as SearchFileActivity
        substitute.chatTarget = substitute.intent.getSerializableExtra("chatTarget") as ChatTarget?
    }
}
