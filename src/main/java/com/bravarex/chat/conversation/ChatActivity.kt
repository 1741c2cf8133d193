package com.bravarex.chat.conversation

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.base.BizActivity

/**
 * 聊天页面: the conversation with [address] (a user, or a group when [channelType] is 1), titled [name],
 * opened at the message [fromMsgId] when given.
 */
@Route(path = "/main/chat")
class ChatActivity : BizActivity() {

    @Autowired
    @JvmField
    var channelType: Int = 0

    @Autowired
    @JvmField
    var address: String? = null

    @Autowired
    @JvmField
    var name: String? = null

    @Autowired
    @JvmField
    var fromMsgId: String? = null

    private val titleView by lazy { TextView(this) }

    override fun getRoot(): View = titleView

    override fun initView() {
        ARouter.getInstance().inject(this)
        titleView.text = name ?: address
    }

    override fun initData() {}

    override fun setEvent() {}
}
