/*
 * Puts the wallet screen's fragment into the layout's container with the "showBack" and "showNFT"
 * arguments set to true, then colours the status and navigation bars around it.
 */
package com.bravarex.chat.wallet.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.databinding.ActivityWalletIndexBinding
import statusbar.StatusBarHelper
import app.ui.ext.enableNotchDisplay

/**
 * 钱包主页
 */
@Route(path = "/wallet/wallet_index")
class WalletIndexActivity : BizActivity() {

    private val binding: ActivityWalletIndexBinding by init { ActivityWalletIndexBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initData() {}

    override fun initView() {
        // Adding only when the container is empty means a recreated activity keeps the fragment
        // restored by the fragment manager instead of stacking a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fcv_container) == null) supportFragmentManager.beginTransaction().apply {
            add(
                R.id.fcv_container,
                WalletIndexFragment().apply { arguments = bundleOf("showBack" to true, "showNFT" to true) })
            commit()
        }
    }

    override fun setEvent() {}

    override fun setSystemBar() {
        enableNotchDisplay(window)
        // The status bar is made transparent here, while the navigation bar below gets the primary
        // dark colour instead.
        StatusBarHelper.setColor(this, ContextCompat.getColor(this, android.R.color.transparent), 0)
        StatusBarHelper.setLightMode(this, true)
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.biz_color_primary_dark)
    }

}
