/*
 * Shows the user's account tab: a header with avatar, name and address, a list of menu entries,
 * and a title that fades in as the page scrolls. The flow runs createView, then initView to lay
 * out the header and menu, then initListener to bind taps, then initData to observe the module
 * state and load business data. onResume reloads the user info and business data each time the tab
 * returns. Taps are handled by one onClick switch on view id, and menu rows by onMenuClick, which
 * opens an entry's route or else runs its action. Logging out goes through a confirm dialog and
 * ends in AccountProfile.logout, which clears the account and closes the wallet.
 */
package com.bravarex.chat.account

import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.base.itemModuleState
import com.bravarex.chat.biz.base.uiModuleState
import com.bravarex.chat.databinding.FragmentAccountBinding
import com.bravarex.chat.router.live.LiveService
import com.bravarex.chat.ui.EditAvatarActivity
import com.bravarex.chat.ui.QRCodeActivity
import statusbar.StatusBarHelper
import app.ui.listener.AddMenuPopup
import router.route
import kotlinx.coroutines.launch
import app.account.task.AccountItemObserver
import app.account.task.AccountUiObserver
import app.account.task.RouteNavigator
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.launcher.ARouter
import config.AppConfigHolder
import module.ModuleState
import company.CompanyService
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.AppSettings
import com.bravarex.chat.router.wallet.WalletService
import menu.AccountMenuItem as MenuItem
import app.account.task.RouteCallbackDispatcher
import dialog.EasyDialog
import router.ARouterHelper
import app.ui.ext.ToastUtils
import app.ui.ext.clipboardManager
import app.ui.ext.getLastClickTime
import app.ui.ext.getVersionName
import app.ui.ext.setLastClickTime

/**
 * 用户中心
 */
@Route(path = "/main/account")
class AccountFragment : BizFragment(), View.OnClickListener {

    /**
     * App settings come from Koin; they hold the current user LiveData read by the header, avatar
     * tap and settings dot.
     */
    private val delegate by inject<AppSettings>()
    val mainService by route<Any>("/main/service")
    /**
     * Route lookups by path can yield null, so every use below goes through a safe call and is
     * skipped when the service is absent.
     */
    private val presenter by route<CompanyService>("/oa/service")
    private val liveService by route<LiveService>("/live/service")
    private val walletService by route<WalletService>("/wallet/service")


    /**
     * createView returns this binding's root, so the layout is inflated the first time binding is
     * read there.
     */
    val binding by BizFragment.FragmentBindingDelegate(FragmentAccountBinding::class.java, this)

    companion object {
        /** The fragment's delegated properties (read by the merged observers in app/account/task). */
        @JvmField val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(AccountFragment::binding)
    }

    lateinit var mAdapter: BaseQuickAdapter<MenuItem, BaseViewHolder>

    /**
     * This text goes to the clipboard when the address line is tapped; it starts empty.
     */
    @JvmField var address = ""
    /**
     * Holds the last title alpha from onScroll, always clamped to between 0 and 1.
     */
    @JvmField var scale = 0f

    /**
     * Built lazily on first read, with a route and no bundle, so a tap would open the red packet
     * record page.
     */
    val redPacketItem by lazy {
        MenuItem(
            R.mipmap.icon_my_red_packet,
            getString(R.string.chat_account_menu_red_packet),
            "",
            false,
            "/red_packet/red_packet_record" to null
        )
    }

    private val businessModel by viewModel<BusinessViewModel>()

    /**
     * This list is also the adapter's data, so a row position indexes it directly. Four entries
     * open a route; the update entry has no route, shows the app version as its sub name and runs
     * CheckUpdateAction instead.
     */
    val menuItems by lazy {
        mutableListOf(
            MenuItem(
                R.mipmap.icon_my_server,
                getString(R.string.chat_account_menu_server),
                "",
                false,
                "/main/server_manage" to null
            ),

            MenuItem(
                R.mipmap.icon_my_down,
                getString(R.string.chat_account_menu_share),
                "",
                false,
                "/main/qr_code" to null
            ),

            MenuItem(
                R.mipmap.icon_my_safe,
                getString(R.string.chat_account_menu_security),
                "",
                false,
                "/main/security_set" to null
            ),
            MenuItem(
                R.mipmap.icon_my_setting,
                getString(R.string.chat_account_menu_setting),
                "",
                false,
                "/main/setting_center" to null
            ),
            MenuItem(R.mipmap.icon_my_update,
                getString(R.string.chat_account_menu_update),
                "V${getVersionName(requireContext())}", false, null, CheckUpdateAction(this))
        )
    }

    /**
     * The binding root is the whole view, so all views below come from FragmentAccountBinding.
     */
    override fun createView(): View {
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 标题栏高度加上状态栏高度
        binding.rlTitle.layoutParams = binding.rlTitle.layoutParams.apply {
            // The title bar grows by the status bar height and then gets that much top padding, so
            // it spans the status bar and its content sits below it. For example, a 48 px bar
            // under a 24 px status bar becomes 72 px with 24 px padding.
            height += StatusBarHelper.getStatusBarHeight(requireContext())
        }
        StatusBarHelper.addStatusBarPadding(requireContext(), binding.rlTitle)
        // Each user update reaches AccountUiObserver case 0 only when non-null, while the settings
        // dot is refreshed on every update, null included.
        delegate.current.observe(viewLifecycleOwner) { it?.let { AccountUiObserver(this, 0).onChanged(it) }; showSettingsDot() }
        // The list sits inside the NestedScrollView, so its own nested scrolling is off and the
        // outer view does all the scrolling.
        binding.rvMenu.isNestedScrollingEnabled = false
        binding.rvMenu.layoutManager = LinearLayoutManager(context)
        mAdapter =
            object : BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_account_menu, menuItems) {
                override fun convert(holder: BaseViewHolder, item: MenuItem) {
                    holder.setImageResource(R.id.iv_icon, item.iconRes)
                    holder.setText(R.id.tv_name, item.name)
                    holder.setText(R.id.tv_sub_name, item.subName)
                    // The dot view is hidden whenever the item's showDot is false.
                    holder.setGone(R.id.dot_check, !item.showDot)
                }
            }
        // Only taps on the row container are reported, and onMenuClick checks the same id again.
        mAdapter.addChildClickViewIds(R.id.rl_container)
        mAdapter.setOnItemChildClickListener { _, view, position -> onMenuClick(view, position) }
        binding.rvMenu.adapter = mAdapter

        // Both loads run in order in the fragment's lifecycleScope, so they are cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch {
            presenter?.fetchConfig()
            walletService?.refresh()
        }
    }

    override fun initListener() {
        binding.ivScan.setOnClickListener(this)
        binding.ivSearch.setOnClickListener(this)
        binding.ivAdd.setOnClickListener(this)
        binding.ivAvatar.setOnClickListener(this)
        binding.tvName.setOnClickListener(this)
        binding.tvAddress.setOnClickListener(this)
        binding.ivQrCode.setOnClickListener(this)
        binding.exitLogin.setOnClickListener(this)
        binding.ivToLive.setOnClickListener(this)
        // The vertical scroll offset drives the title fade in onScroll.
        binding.nsvContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, y, _, _ -> onScroll(y) })
    }


    override fun initData() {
        @Suppress("UNCHECKED_CAST")
        businessModel.liveData.observe(viewLifecycleOwner) { AppConfigHolder.update(it as List<ModuleState>) }
        uiModuleState.observe(viewLifecycleOwner, AccountUiObserver(this, 2))
        itemModuleState.observe(viewLifecycleOwner, AccountItemObserver(this, 1))
        // This first load follows the observers above, so its result reaches them. onResume loads
        // again on every return.
        businessModel.refresh()

    }


    override fun onClick(v: View?) {
        val fragment = this
        when (v?.id) {
            R.id.iv_scan -> {
                // 防止重复点击
                val now = System.currentTimeMillis()
                // A tap goes through only if more than 1000 ms have passed since the last accepted
                // tap on this view, or if the view is Checkable. Taps at 0, 600 and 1200 ms open
                // the scanner at 0 and 1200 ms, because the stored time changes only on an
                // accepted tap.
                if (now - getLastClickTime(v) > 1000L || v is Checkable) {
                    setLastClickTime(v, now)
                    ARouterHelper.getInstance().build("/main/qr_scan").navigation()
                }
            }
            R.id.iv_search -> {
                RouteNavigator.navigateTo("/main/search_local")
            }
            R.id.iv_add -> {
                AddMenuPopup.create(requireContext(), fragment).show(binding.ivAdd)
            }
            R.id.iv_avatar -> {
                // The avatar extra is null when there is no current user.
                val intent = Intent(requireContext(), EditAvatarActivity::class.java)
                    .putExtra(
                        "avatar",
                        delegate.current.value?.avatar
                    )
                // The tapped avatar is the shared element under the name shareImage, which the
                // target screen must use to animate from it.
                startActivity(
                    intent,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        v,
                        "shareImage"
                    ).toBundle()
                )
            }
            R.id.tv_name -> {
                RouteNavigator.navigateTo("/main/edit_info")
            }
            R.id.tv_address -> {
                val mClipData = ClipData.newPlainText("message", address)
                val cm = requireContext().clipboardManager
                // If there is no clipboard manager nothing is copied, yet the toast below still
                // shows.
                cm?.setPrimaryClip(mClipData)
                ToastUtils.show(fragment, R.string.chat_tips_copy_address)
            }
            R.id.iv_qr_code -> {
                val intent = Intent(requireActivity(), QRCodeActivity::class.java)
                // Four views are paired with transition names, so the QR screen can animate the
                // code, avatar, name and address from their places here.
                val p1 = Pair<View, String>(v, "shareQR")
                val p2 = Pair<View, String>(binding.ivAvatar, "shareImage")
                val p3 = Pair<View, String>(binding.tvName, "shareName")
                val p4 = Pair<View, String>(binding.tvAddress, "shareAddress")
                startActivity(
                    intent,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), p1, p2, p3, p4)
                        .toBundle()
                )
            }
            R.id.exit_login -> {
                EasyDialog.Builder().apply {
                    setTitle(getString(R.string.biz_tips))
                    setLeftText(getString(R.string.biz_cancel))
                    setRightText(getString(R.string.biz_confirm))
                    setMessage(getString(R.string.biz_logout_message))
                    // Cancel only closes the dialog; confirm hands off to RouteCallbackDispatcher
                    // with this fragment.
                    setLeftListener(null)
                    setRightListener(RouteCallbackDispatcher(fragment))
                }.build(activity).show()
            }
            R.id.scan -> {
                // 防止重复点击
                val now = System.currentTimeMillis()
                if (now - getLastClickTime(v) > 1000L || v is Checkable) {
                    setLastClickTime(v, now)
                    ARouterHelper.getInstance().build("/main/qr_scan").navigation()
                }
            }
            R.id.create_group -> {
                RouteNavigator.navigateTo("/main/create_invite_group")
            }
            R.id.join -> {
                RouteNavigator.navigateTo("/main/search_online")
            }
            R.id.qr_code -> {
                RouteNavigator.navigateTo("/main/qr_code")
            }
            R.id.create_company -> {
                presenter?.reset()
            }
            R.id.okr -> {
                presenter?.clearSession(requireContext())
            }
            R.id.iv_to_live -> {
                lifecycleScope.launch {
                    val token: String = binding.tvAddress.text.toString()
                    // The loading view is shown before the live start, and the finally block hides
                    // it on success and on failure alike.
                    loading(true)
                    try {
                        liveService?.startLive(requireContext(), 2, "")
                    } catch (e: Exception) {
                        // A failure is shown as its message, or as an empty toast when the
                        // exception has none.
                        ToastUtils.show(fragment, e.message ?: "")
                    } finally {
                        dismiss()
                    }
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the tab refreshes the user info and business data and recomputes the
        // settings dot.
        delegate.refreshInfo()
        businessModel.refresh()
        showSettingsDot()
    }

    /**
     * The settings entry's dot: shown until the account is backed up (a phone or email bound) and has an encryption
     * password. (AccountUiObserver case 1 / AccountItemObserver case 0 observe config.viewState/itemState and read
     * ChatSettings.isBackedUp/isPasswordSet, which the first commit neither has nor sets.)
     */
    private fun showSettingsDot() {
        // The user observer in initView and onResume can both run before the adapter exists, so
        // the call does nothing until then.
        if (!::mAdapter.isInitialized) return
        // The settings entry is found by its icon; with no such entry nothing changes.
        val item = menuItems.find { it.iconRes == R.mipmap.icon_my_setting } ?: return
        val user = delegate.current.value
        val backedUp = !user?.phone.isNullOrEmpty() || !user?.email.isNullOrEmpty()
        item.showDot = !(backedUp && delegate.getString(AppSettings.DEFAULT_MNEMONIC_KEY) == null)
        // The item is found in the adapter's data so that only its row is redrawn.
        mAdapter.notifyItemChanged(mAdapter.data.indexOf(item))
    }

    /** A tap on a menu entry opens its route, or else runs its action. */
    private fun onMenuClick(view: View, position: Int) {
        if (view.id != R.id.rl_container) return
        // The position indexes menuItems because that list is the adapter's data.
        val item = menuItems[position]
        val route = item.route
        // The route's second value is passed on as the navigation's bundle; every routed entry
        // here has null. An entry with neither a route nor an action does nothing.
        if (route != null) ARouter.getInstance().build(route.first).with(route.second).navigation()
        else item.action?.invoke()
    }

    /** The title (the nickname) shows as the header scrolls away. */
    private fun onScroll(y: Int) {
        // The offset is divided by the title bar height and clamped to 0..1. With a 200 px bar, y
        // = 50 gives 0.25 and y = 400 gives 1. maxOf(1, height) keeps a bar not yet laid out, of
        // height 0, from dividing by zero.
        scale = (y.toFloat() / maxOf(1, binding.rlTitle.height)).coerceIn(0f, 1f)
        binding.tvTitle.alpha = scale
    }

    /** The account this tab shows, as log out (RouteCallbackDispatcher case 0) ends it. */
    val accountProfile = AccountProfile()

    /**
     * It is an inner class so it can reach the fragment's settings, wallet service and
     * lifecycleScope.
     */
    inner class AccountProfile {
        /** The account is cleared, and its wallet closes with it (WalletService.closeWallet), else the next account would see it open. */
        fun logout() {
            // The data is cleared first. The wallet close then starts in a coroutine and finishes
            // after logout returns, or is cancelled if the fragment is destroyed first.
            delegate.clearData()
            lifecycleScope.launch { walletService?.closeWallet() }
        }
    }

}
