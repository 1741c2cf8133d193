/*
 * Shows the signed-in account's avatar, nickname and address, with a QR code of its share link.
 * initData subscribes QRCodeObserver instances to the view model's current-account and image-path
 * LiveData. The companion's static methods take the activity as an argument and write the account
 * into the views or toast a gallery-save result.
 */
package com.bravarex.chat.ui

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.ext.ToastUtils
import app.ui.ext.loadImage
import chat.ui.lambda.QRCodeObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityQrCodeBinding
import com.bravarex.chat.vm.QRCodeViewModel
import config.AppConfig
import org.koin.androidx.viewmodel.ext.android.viewModel
import qrcode.QRCodeUtils
import user.UserInfo

/**
 * 我的二维码: the account's avatar, nickname and address, and the QR code of its share link.
 */
@Route(path = "/main/qr_code")
class QRCodeActivity : BizActivity() {

    private val viewModel: QRCodeViewModel by viewModel()

    private val binding by init { ActivityQrCodeBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        binding.titleBar.setTitle(getString(R.string.chat_title_my_qr_code))
    }

    override fun initData() {
        // Both observers are the same class, told apart only by the second argument: 0 for the
        // current account, 1 for the saved image path.
        viewModel.current.observe(this, QRCodeObserver(this, 0))
        viewModel.imagePathLiveData.observe(this, QRCodeObserver(this, 1))
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { finish() }
    }

    companion object {
        @JvmStatic
        fun onUserInfoChanged(activity: QRCodeActivity, info: UserInfo?) {
            // A null account leaves whatever the views already show.
            if (info == null) return
            val binding = activity.binding
            binding.ivAvatar.loadImage(info.avatar, R.mipmap.default_avatar_big)
            binding.tvName.text = info.nickname
            binding.tvAddress.text = info.address
            // A missing drawable yields a null logo, which is still passed on to createQRCode.
            val logo = (ContextCompat.getDrawable(activity, R.mipmap.ic_bitmap_chat33) as BitmapDrawable?)?.bitmap
            // The encoded text is the share base URL, then "/?uid=", then the address, so address
            // abc gives base + "/?uid=abc".
            binding.ivQr.setImageBitmap(QRCodeUtils.createQRCode(AppConfig.shareBaseUrl + "/?uid=" + info.address, 350, logo))
        }

        /** The code was saved to the gallery ([uri]), or could not be (null). */
        @JvmStatic
        fun onUriChanged(activity: QRCodeActivity, uri: Uri?) {
            ToastUtils.show(activity, if (uri != null) R.string.chat_tips_img_saved else R.string.chat_tips_img_not_exist)
        }
    }
}
