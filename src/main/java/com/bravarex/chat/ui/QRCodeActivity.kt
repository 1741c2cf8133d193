package com.bravarex.chat.ui

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizActivity

/**
 * 我的二维码 the account's QR code.
 */
@Route(path = "/main/qr_code")
class QRCodeActivity : BizActivity() {

    private val contentView by lazy { TextView(this) }

    override fun getRoot(): View = contentView

    override fun initView() {}

    override fun initData() {}

    override fun setEvent() {}
}
