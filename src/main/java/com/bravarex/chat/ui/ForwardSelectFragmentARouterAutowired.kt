/*
 * Fills `ForwardSelectFragment`'s `preSend` and `messages` from its arguments bundle. The
 * arguments must be non-null, or the `!!` throws; a missing key leaves the field null.
 */
package com.bravarex.chat.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.chat.data.ChatMessage
import router.ARouterHelper
import target.PreSendData

class `ForwardSelectFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouterHelper.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ForwardSelectFragment

        // The casts fail with `ClassCastException` if a key holds another type. The generic
        // `ArrayList<ChatMessage>` cast checks only the list type, not its elements.
        substitute.preSend = substitute.arguments!!.getSerializable("preSend") as PreSendData?
        substitute.messages = substitute.arguments!!.getSerializable("messages") as ArrayList<ChatMessage>?
    }
}
