package com.bravarex.chat.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivitySearchOnlineBinding

/**
 * 添加好友/加入群 (/main/search_online), the contacts tab's "join": search a user (/main/search_user) or scan
 * a code (/main/qr_scan), as NavClickListener's SEARCH_USER and SEARCH_ONLINE open them.
 */
@Route(path = "/main/search_online")
class SearchOnlineActivity : BizActivity() {

    private val binding by init { ActivitySearchOnlineBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {}

    override fun initData() {}

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.tvSearchUser.setOnClickListener { SearchUserActivity.openSearchUser(it) }
        binding.tvScan.setOnClickListener { openQrCode(it) }
    }

    companion object {
        @JvmStatic
        fun openQrCode(view: View) {
            ARouter.getInstance().build("/main/qr_scan").navigation(view.context)
        }
    }
}
