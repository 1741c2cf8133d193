package com.bravarex.chat.redpacket.ui

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector for RedPacketDetailActivity: packetId from its intent. */
class `RedPacketDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        val substitute = `object` as RedPacketDetailActivity
        substitute.packetId = substitute.intent.getStringExtra("packetId")
    }
}
