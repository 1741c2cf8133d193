package com.bravarex.chat.ui

import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity

/**
 * 选择联系人: hosts the picker its extras ask for: a contact card's (channelFilter), a transfer target's
 * (symbol, chain, platform), else the forward's (preSend or messages). The extras are the picker's arguments.
 */
@Route(path = "/main/contact_select")
class ContactSelectActivity : BizActivity() {
    private val container by lazy { FrameLayout(this).apply { id = View.generateViewId() } }

    override fun getRoot(): View = container

    override fun initView() {
        setTitle(R.string.chat_title_contact_select)
        if (supportFragmentManager.fragments.isNotEmpty()) return
        val extras = intent.extras
        val picker = when {
            extras?.containsKey("channelFilter") == true -> ContactCardSelectFragment()
            extras?.containsKey("symbol") == true -> TransferSelectFragment()
            else -> ForwardSelectFragment()
        }
        picker.arguments = extras ?: android.os.Bundle()
        supportFragmentManager.beginTransaction().add(container.id, picker).commitNow()
    }

    override fun initData() {}

    override fun setEvent() {}
}
