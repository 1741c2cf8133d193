package com.bravarex.chat.app

import android.net.Uri
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.chat.data.ChatMessage
import app.main.ImportCheckListener
import app.main.ImportOldAccountCallback
import app.repository.ContractRepository
import app.main.MainActivityObserver
import app.main.MainStateObserver
import app.main.SecurityBindCallback
import app.tab.MainState
import app.tab.TabPosition
import bus.LiveDataBus
import bus.LoginEvents
import bus.MainEvents
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.app.databinding.LayoutDialogImportOldAccountBinding
import com.bravarex.chat.biz.base.EmptyTabFragment
import com.bravarex.chat.biz.base.shopModuleState
import com.bravarex.chat.biz.base.walletModuleState
import com.bravarex.chat.conversation.SessionViewModel
import com.bravarex.chat.router.core.CoreService
import com.bravarex.chatpro.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seltavex.architecture.base.BaseActivity
import contact.ContactManager
import dialog.EasyDialog
import dtalk.biz.Biz.MessageType
import kotlinx.coroutines.launch
import message.MessageContent
import message.MessageSender
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.route
import service.ShopService
import settings.AppSettings
import settings.SettingsManager

/**
 * The main screen: a bottom navigation over the tabs, each the fragment routed at its path.
 */
@Route(path = "/app/main", extras = 1)
class MainActivity : BaseActivity() {

    @Autowired
    @JvmField
    var importAddress: String? = null

    private val viewModel: MainViewModel by viewModels()

    private val appSettings: AppSettings by inject()

    private val settingsManager = inject<SettingsManager>()

    private val sessionViewModel: SessionViewModel by viewModel()

    private val coreService by route<CoreService>("/core/service")

    private val shopService by route<ShopService>("/shop/service")

    private lateinit var navigation: BottomNavigationView

    private val tabFragments = arrayOfNulls<Fragment>(TAB_ROUTES.size)

    override fun getLayoutId() = R.layout.activity_main

    override fun initView() {
        ARouter.getInstance().inject(this)
        navigation = findViewById(R.id.bottom_navigation)
        // androidx.camera.core.impl.utils.futures.a_2 case 3 (its other cases need classes not in the build yet).
        navigation.setOnItemSelectedListener { onNavigationSelected(this, it) }
    }

    override fun initData() {
        // The wallet and shop tabs show while the chat server has their modules on.
        walletModuleState.observe(this) { viewModel.showWallet.value = it }
        shopModuleState.observe(this) { viewModel.showShop.value = it }
        viewModel.showWallet.observe(this, MainStateObserver(this, 3))
        viewModel.showShop.observe(this, MainStateObserver(this, 3))
        viewModel.showBind.observe(this, MainActivityObserver(this, 1))
        sessionViewModel.unreadCount.observe(this, MainStateObserver(this, 1))
        LiveDataBus.get(MainEvents::class.java).tabPosition().observe(this, MainActivityObserver(this, 0))
        // A login of this account elsewhere is shown on its own screen.
        LiveDataBus.get(LoginEvents::class.java).otherLogin().observe(this) {
            ARouter.getInstance().build("/main/end_point_login")
                .withString("deviceName", it.deviceName).withLong("datetime", it.datetime).navigation(this)
        }
        // The chat connection runs in MessageService, which CoreService starts when it is not running.
        coreService?.restartService()
        showTab(0)
        // A link the app was opened with (a notification, a deep link) goes on to its screen.
        intent.getParcelableExtra<Uri>("route")?.let {
            ARouter.getInstance().build("/biz/deep_link").withParcelable("route", it).navigation(this)
        }
        // An old account this device keeps, found for the phone or email just bound, is offered for import.
        importAddress?.let { importOldAccount(it) }
    }

    private fun importOldAccount(address: String) {
        val binding = LayoutDialogImportOldAccountBinding.inflate(layoutInflater)
        binding.tvAddress.text = address
        binding.cbSelect.setOnCheckedChangeListener(ImportCheckListener(binding))
        EasyDialog.Builder().apply { params.contentView = binding.root }
            .setTitle(getString(R.string.chat_login_import_account))
            .setLeftText(getString(R.string.biz_cancel))
            .setRightText(getString(R.string.biz_confirm))
            .setRightListener(ImportOldAccountCallback(this, binding, address, settingsManager))
            .build(this).show()
    }

    /** Sends [message] (none when empty) to each friend of the account, on the friend's first chat server. */
    fun sendNotifyToFriends(message: String) {
        if (message.isEmpty()) return
        lifecycleScope.launch {
            for (friend in get<ContractRepository>().getRelativeUserAddress(appSettings.address, "", 1)) {
                val server = get<ContactManager>().getUserInfo(friend.friendAddress).servers.firstOrNull() ?: continue
                val content = MessageContent.create(message, MessageType.Text.number)
                get<MessageSender>().send(server.address, ChatMessage(0L, "", 0, "", friend.friendAddress, 0L, 0, MessageType.Text.number, content, null, null))
            }
        }
    }

    override fun setEvent() {}

    private fun showTab(tab: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Tabs restored with a recreated screen are found by their tags, not added again.
        tabFragments.indices.forEach { tabFragments[it] = tabFragments[it] ?: supportFragmentManager.findFragmentByTag(TAB_ROUTES[it]) }
        tabFragments.forEach { if (it != null) transaction.hide(it) }
        val fragment = tabFragments[tab] ?: ((ARouter.getInstance().build(TAB_ROUTES[tab]).navigation() as? Fragment)
            ?: EmptyTabFragment()).also {
            tabFragments[tab] = it
            transaction.add(R.id.fl_container, it, TAB_ROUTES[tab])
        }
        transaction.show(fragment).commitNowAllowingStateLoss()
    }

    companion object {
        /** The tabs in menu order: sessions, contacts, wallet, shop, account. */
        private val TAB_ROUTES = arrayOf("/main/session", "/main/contact", "/wallet/wallet_fragment", "/shop/web", "/main/account")
        private val TAB_ITEMS = intArrayOf(R.id.tab_session, R.id.tab_contact, R.id.tab_wallet, R.id.tab_shop, R.id.tab_account)

        @JvmStatic
        fun onNavigationSelected(activity: MainActivity, item: MenuItem): Boolean {
            // The shop tab opens the shop's home page over the tab shown.
            if (item.itemId == R.id.tab_shop) {
                activity.shopService?.openShop(activity)
                return false
            }
            val tab = TAB_ITEMS.indexOf(item.itemId)
            if (tab < 0) return false
            activity.showTab(tab)
            return true
        }

        @JvmStatic
        fun onTabPositionChanged(activity: MainActivity, position: TabPosition) {
            activity.navigation.selectedItemId = TAB_ITEMS[position.tab]
        }

        @JvmStatic
        fun onTabStateChanged(activity: MainActivity, state: MainState) {
            activity.navigation.menu.findItem(TAB_ITEMS[state.tab]).isVisible = state.shown
        }

        @JvmStatic
        fun onUnreadCountChanged(activity: MainActivity, count: Int) = activity.setBadge(R.id.tab_session, count)

        @JvmStatic
        fun onBadgeChanged(activity: MainActivity, count: Int) = activity.setBadge(R.id.tab_contact, count)

        /**
         * While the bind prompt is due, an account with neither phone nor email bound is asked to bind one,
         * once: the choice opens the security settings for that kind.
         */
        @JvmStatic
        fun onFlagChanged(activity: MainActivity, flag: Boolean) {
            val user = activity.appSettings.current.value
            if (!flag || user == null || !user.phone.isNullOrEmpty() || !user.email.isNullOrEmpty()) return
            activity.viewModel.showBind.value = false
            EasyDialog.Builder()
                .setTitle(activity.getString(R.string.biz_tips))
                .setMessage(activity.getString(R.string.main_bind_tips))
                .setLeftText(activity.getString(R.string.main_bind_phone))
                .setLeftListener(SecurityBindCallback.typeOne)
                .setRightText(activity.getString(R.string.main_bind_email))
                .setRightListener(SecurityBindCallback.typeTwo)
                .build(activity)
                .show()
        }

        @JvmStatic
        fun onVisibilityChanged(activity: MainActivity, visible: Boolean) {
            val menu = activity.navigation.menu
            menu.findItem(R.id.tab_wallet).isVisible = activity.viewModel.showWallet.value == true
            menu.findItem(R.id.tab_shop).isVisible = activity.viewModel.showShop.value == true
        }
    }

    private fun setBadge(itemId: Int, count: Int) {
        if (count > 0) navigation.getOrCreateBadge(itemId).number = count else navigation.removeBadge(itemId)
    }
}
