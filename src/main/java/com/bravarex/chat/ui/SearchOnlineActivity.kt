/*
 * Shows the account's address, a search entry and a list of further ways to add contacts, each
 * opened through ARouter. initView fills the address text and builds the list adapter from
 * options. A tap on an item's container passes its position to handleItemClick, which looks the
 * route up in options. The back button finishes the screen, the search text opens the user search
 * and the QR icon opens the account's code page.
 */
package com.bravarex.chat.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivitySearchOnlineBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.android.ext.android.inject
import settings.AppSettings

/**
 * 添加好友/加入群 (/main/search_online), the contacts tab's "join": search a user (/main/search_user), the
 * account's own address with its QR code (/main/qr_code), and the other ways in (rv_search_options: scan a
 * code, /main/qr_scan), as NavClickListener's SEARCH_USER and SEARCH_ONLINE and SelectionCallbacks type 2 open them.
 */
@Route(path = "/main/search_online")
class SearchOnlineActivity : BizActivity() {

    private val binding by init { ActivitySearchOnlineBinding.inflate(layoutInflater) }
    private val settings by inject<AppSettings>()

    /** The options: title, tips and route. */
    val options = listOf(Triple(R.string.chat_action_search_scan, R.string.chat_action_search_scan_tips, "/main/qr_scan"))

    override fun getRoot(): View = binding.root

    override fun initView() {
        binding.tvMyAccount.text = getString(R.string.chat_tips_search_my_account, settings.address)
        binding.rvSearchOptions.layoutManager = LinearLayoutManager(this)
        // The adapter gets a copy of options, but handleItemClick reads options itself, so each
        // list position must stay the index of the same entry. With the one entry now, position 0
        // opens /main/qr_scan.
        binding.rvSearchOptions.adapter = object : BaseQuickAdapter<Triple<Int, Int, String>, BaseViewHolder>(R.layout.item_search_option, options.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: Triple<Int, Int, String>) {
                holder.setText(R.id.tv_title, item.first)
                holder.setText(R.id.tv_tips, item.second)
            }
        }.apply {
            // Only taps on rl_container in each row reach the listener below; taps elsewhere in
            // the row do nothing.
            addChildClickViewIds(R.id.rl_container)
            setOnItemChildClickListener { adapter, view, position -> handleItemClick(this@SearchOnlineActivity, adapter, view, position) } // SelectionCallbacks type 2
        }
    }

    override fun initData() {}

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.tvSearchUser.setOnClickListener { SearchUserActivity.openSearchUser(it) }
        binding.ivMyQr.setOnClickListener { openQrCode(it) }
    }

    companion object {
        @JvmStatic
        fun openQrCode(view: View) {
            ARouter.getInstance().build("/main/qr_code").navigation(view.context)
        }

        @JvmStatic
        fun handleItemClick(activity: SearchOnlineActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The position indexes options directly; the adapter and view arguments are not used.
            ARouter.getInstance().build(activity.options[position].third).navigation(activity)
        }
    }
}
