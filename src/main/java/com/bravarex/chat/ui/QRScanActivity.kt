package com.bravarex.chat.ui

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizActivity

/**
 * 扫一扫: reads a QR code and routes what it holds.
 */
@Route(path = "/main/qr_scan")
class QRScanActivity : BizActivity() {

    private val contentView by lazy { TextView(this) }

    override fun getRoot(): View = contentView

    override fun initView() {}

    override fun initData() {}

    override fun setEvent() {}
}
