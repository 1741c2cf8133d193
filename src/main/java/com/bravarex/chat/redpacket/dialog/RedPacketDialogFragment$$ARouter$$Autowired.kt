/*
 * When ARouter injects the fragment, this copies two arguments onto its fields.
 */
package com.bravarex.chat.redpacket.dialog

import app.chat.data.ChatMessage
import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector for RedPacketDialogFragment: packetId and message from its arguments. */
class `RedPacketDialogFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        // Any other object fails this cast. Missing arguments leave both fields null.
        val substitute = `object` as RedPacketDialogFragment
        substitute.packetId = substitute.arguments?.getString("packetId")
        substitute.message = substitute.arguments?.getSerializable("message") as ChatMessage?
    }
}
