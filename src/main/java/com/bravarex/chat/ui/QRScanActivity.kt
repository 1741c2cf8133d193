package com.bravarex.chat.ui

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizActivity
import qrcode.QrScanner

/**
 * 扫一扫: reads a QR code and routes what it holds. The camera is a device: its decoder, like a code
 * read from a picked image (QRScanResultCallback), hands the text to onResult.
 */
@Route(path = "/main/qr_scan")
class QRScanActivity : BizActivity() {

    private val contentView by lazy { TextView(this) }

    override fun getRoot(): View = contentView

    override fun initView() {}

    override fun initData() {}

    override fun setEvent() {}

    /** A code was read: the scanner's handlers route it (else a web page, else the clipboard). */
    fun onResult(text: String) {
        QrScanner.handleScan(this, text)
        finish()
    }
}
