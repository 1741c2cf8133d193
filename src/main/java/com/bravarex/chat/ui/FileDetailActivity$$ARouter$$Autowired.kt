package com.bravarex.chat.ui

import app.chat.data.ChatMessage
import bean.SimpleFileBean
import com.alibaba.android.arouter.facade.template.ISyringe

// Looked up by ARouter through its class name, fills the routed extras of FileDetailActivity.
class `FileDetailActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as FileDetailActivity
    substitute.file = substitute.intent.getSerializableExtra("file") as SimpleFileBean?
    substitute.message = substitute.intent.getSerializableExtra("message") as ChatMessage?
    substitute.forwardPos = substitute.intent.getIntExtra("forwardPos", substitute.forwardPos)
  }
}
