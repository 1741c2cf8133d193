/*
 * Copies the routed intent extras into a ChatActivity when inject is called with that activity, so
 * it has to run once the activity's intent is available. Passing any other object fails the cast.
 */
package com.bravarex.chat.conversation

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ARouterHelper

// Looked up by ARouter through its class name, fills the routed extras of ChatActivity.
class `ChatActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouterHelper.getInstance()
        .navigation(SerializationService::class.java)
    val substitute = target as ChatActivity
    // channelType falls back to its current value when the extra is absent, while the three string
    // fields become null.
    substitute.channelType = substitute.intent.getIntExtra("channelType", substitute.channelType)
    substitute.address = substitute.intent.getStringExtra("address")
    substitute.name = substitute.intent.getStringExtra("name")
    substitute.fromMsgId = substitute.intent.getStringExtra("fromMsgId")
  }
}
