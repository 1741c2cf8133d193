package com.bravarex.chat.media

import com.alibaba.android.arouter.facade.template.ISyringe

// Looked up by ARouter through its class name, fills the routed extras of FileManagementActivity.
class `FileManagementActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as FileManagementActivity
    substitute.target = substitute.intent.getStringExtra("target")
    substitute.channelType = substitute.intent.getIntExtra("channelType", substitute.channelType)
    substitute.index = substitute.intent.getIntExtra("index", substitute.index)
  }
}
