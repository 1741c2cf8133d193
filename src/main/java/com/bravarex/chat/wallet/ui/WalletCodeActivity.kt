package com.bravarex.chat.wallet.ui

import app.click.ClickDispatcher2
import android.content.ClipData
import android.view.View
import app.ui.ext.ToastUtils
import app.ui.ext.clipboardManager
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.databinding.ActivityWalletCodeBinding
import com.bravarex.wallet.sdk.db.entity.Coin
import qrcode.QRCodeUtils

/** 收款码: the QR code of the address of the coin (the "coin" extra) that receives it, and a button to copy the address. */
class WalletCodeActivity : BizActivity() {

    private val binding by init { ActivityWalletCodeBinding.inflate(layoutInflater) }
    override fun getRoot(): View = binding.root

    private val coin by lazy { intent.getSerializableExtra("coin") as Coin }

    override fun initView() {
        binding.ctbTitle.setTitle(coin.name)
        binding.tvAddress.text = coin.address
        binding.ivCode.setImageBitmap(QRCodeUtils.createQRCode(coin.address, 350, null))
    }

    override fun initData() {}

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
        // app.click.ClickDispatcher2 case 22.
        binding.tvCopy.setOnClickListener(ClickDispatcher2(this))
    }

    companion object {
        /** The copy button: the address goes to the clipboard. */
        @JvmStatic
        fun handleClick(activity: WalletCodeActivity, view: View) {
            activity.clipboardManager?.setPrimaryClip(ClipData.newPlainText("address", activity.coin.address))
            ToastUtils.show(activity, R.string.chat_tips_copy_address)
        }
    }
}
