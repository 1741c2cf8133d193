/*
 * Lets the user move a coin balance into the shop. The coin comes from the route's token extra or
 * from a wallet asset drawer, the amount from a text field, and the shop address from the view
 * model, which is fetched again on every resume. Submit is enabled only when all three are set. An
 * empty address brings up a bind dialog whose two buttons either finish the screen or open the
 * shop. Any value on secondaryLiveData closes the screen.
 */
package com.sylerix.shop.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.base.EmptyTabFragment
import com.bravarex.shop.R
import com.bravarex.shop.databinding.ActivityShopTransferBinding
import com.bravarex.wallet.sdk.db.entity.Coin
import app.account.task.ActivityRouteCallback
import app.account.task.RouteCallbackDispatcher
import dialog.EasyDialog
import dialog.EasyDialogContract
import drawer.DrawerFragment
import drawer.setSelectionCallbacks
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.Router
import service.ShopService
import app.ui.ext.ToastUtils

@Route(path = "/shop/transfer_shop")
class ShopTransferActivity : BizActivity() {

    /**
     * Filled by ARouter.inject in initView; it picks the drawer lock mode and is also passed in
     * the drawer fragment's arguments.
     */
    @Autowired
    @JvmField
    var showNFT: Boolean = false

    /**
     * Optional preselected coin from the route, applied after the drawer is set up.
     */
    @Autowired
    @JvmField
    var token: Coin? = null

    private val viewModel by viewModel<ShopViewModel>()

    /**
     * Parsed from the amount field; text that is not a number, including empty text, gives 0.0.
     */
    private var amount = 0.0
    /**
     * Empty means no shop account is bound; it is set from primaryLiveData.
     */
    private var shopAddress = ""
    private var currentToken: Coin? = null
    /**
     * Keeps repeated fetches and submit taps from stacking bind dialogs; it is reset only in
     * onBindConfirmed.
     */
    private var bindPromptShowing = false

    private val shopService by Router.service<ShopService>("/shop/service")
    private val binding by binding<ActivityShopTransferBinding>()

    private fun bindShopAddress() {
        if (bindPromptShowing) {
            return
        }
        // Set before the dialog is built, so a later fetch result or tap returns early while this
        // dialog is up.
        bindPromptShowing = true
        EasyDialog.Builder().apply {
            setTitle(getString(R.string.biz_tips))
            setMessage("划转前需要先绑定商城帐号")
            setCancelable(false)
            setLeftText(getString(R.string.biz_cancel))
            setLeftListener(ActivityRouteCallback(this@ShopTransferActivity))
            setRightText("去绑定")
            setRightListener(RouteCallbackDispatcher(this@ShopTransferActivity))
            build(this@ShopTransferActivity).show()
        }
    }

    /**
     * 修改token
     */
    private fun changeToken(it: Coin?) {
        // A null selection leaves the current coin and the amount untouched.
        if (it == null) {
            return
        }
        currentToken = it
        binding.run {
            // Clearing the field makes the amount watcher, once registered, reset amount to 0.0,
            // so a new coin needs a new amount and submit turns off.
            etAmount.setText("")
            tvToken.text = it.name
            tvSymbol.text = it.name
            tvBalance.text = "可划转 ${it.balance} ${it.name}"
        }
    }

    private fun checkTransferState() {
        binding.run {
            // Example: amount 0.5 with a coin chosen but shopAddress empty leaves submit disabled;
            // this check runs again on every text change and every address fetch.
            btnSubmit.isEnabled = amount > 0.0 && currentToken != null && shopAddress.isNotEmpty()
        }
    }

    override fun getRoot(): View {
        return binding.root
    }

    override fun initData() {
        with(viewModel) {
            stateLive.observe(this@ShopTransferActivity) {
                setupLoading(it)
            }

            primaryLiveData.observe(this@ShopTransferActivity) {
                // This runs on every fetch. Each return to the screen without a binding shows the
                // prompt again unless it is still showing.
                shopAddress = it
                checkTransferState()
                if (shopAddress.isEmpty()) {
                    bindShopAddress()
                }
            }

            // Any value ends the flow: dismiss, a toast, then finish, so the screen closes on the
            // first emission.
            secondaryLiveData.observe(this@ShopTransferActivity) {
                dismiss()
                ToastUtils.show(this@ShopTransferActivity, "划转完成")
                finish()
            }
        }
    }

    override fun initView() {
        // Must run first: until injection, showNFT and token keep their defaults, false and null.
        ARouter.getInstance().inject(this)

        if (showNFT) {
            // Locked closed, so the user can't swipe the drawer open; the token label's click
            // still opens it in code.
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            // If Router.fragment returns something that is not a DrawerFragment, such as its
            // EmptyTabFragment fallback, the as? cast gives null and no selection callback is set,
            // so the drawer can't supply a coin.
            val fragment by Router.fragment(
                "/wallet/drawer_assets",
                bundleOf("showNFT" to showNFT, "chain" to "BTY")
            ) { EmptyTabFragment() }
            (fragment as? DrawerFragment)?.setSelectionCallbacks { coin ->
                changeToken(coin)
                binding.drawerLayout.closeDrawer(GravityCompat.END)
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.fcv_container, fragment!!)
                .commit()
        } else {
            // Unlocked, so the drawer can also be swiped open.
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            val fragment by Router.fragment(
                    "/wallet/drawer_assets",
                    bundleOf("showNFT" to showNFT, "chain" to "BTY")
            ) { EmptyTabFragment() }
            (fragment as? DrawerFragment)?.setSelectionCallbacks { coin ->
                changeToken(coin)
                binding.drawerLayout.closeDrawer(GravityCompat.END)
            }
            supportFragmentManager.beginTransaction()
                    .add(R.id.fcv_container, fragment!!)
                    .commit()
        }

        //传入token
        token?.let {
            // Applied after the fragment is added, and it sets the coin the same way a drawer pick
            // does.
            changeToken(it)
        }
    }

    override fun onBackPressed() {
        // Back closes an open asset drawer first and leaves the screen only when the drawer is
        // already closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetched again on each resume, so a binding made in the shop page is seen on return; the
        // result arrives through primaryLiveData.
        viewModel.fetchShopAddress()
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Example: "12.5" gives 12.5, while "" or "." gives 0.0 and disables submit.
                amount = s?.toString()?.toDoubleOrNull() ?: 0.0
                checkTransferState()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.tvToken.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }

        binding.btnSubmit.setOnClickListener {
            // Without a bound address, the bind dialog is shown instead of a transfer.
            if (shopAddress.isEmpty()) {
                bindShopAddress()
            } else {
                // With no coin chosen nothing is sent; the amount is the last value parsed by the
                // watcher and is not read again from the field.
                currentToken?.let {
                    viewModel.transfer(shopAddress, it, amount)
                }
            }
        }

        binding.btnFillAmount.setOnClickListener {
            // Puts the coin's balance text in the field, and the watcher parses it into amount;
            // with no coin the field is cleared.
            binding.etAmount.setText(currentToken?.balance.orEmpty())
        }

        binding.btnTransferConfirm.setOnClickListener {
            currentToken?.let {
                // The screen finishes before the shop's asset-transfer page is opened with the
                // coin's name.
                finish()
                shopService?.openAssetTransfer(this@ShopTransferActivity, it.name)
            }
        }
    }

    companion object {
        /** The bind question's cancel (ActivityRouteCallback case 7): no transfer without a shop account. */
        @JvmStatic
        fun onBindDismissed(activity: ShopTransferActivity, dialog: EasyDialogContract) {
            (dialog as EasyDialog).dismiss()
            // Cancelling the bind ends the screen, so bindPromptShowing needs no reset here.
            activity.finish()
        }

        /** Its confirm (RouteCallbackDispatcher case 7): the shop page, where the account is bound. */
        @JvmStatic
        fun onBindConfirmed(activity: ShopTransferActivity, dialog: EasyDialogContract) {
            (dialog as EasyDialog).dismiss()
            // Cleared so that the fetch on return from the shop can prompt again if the account is
            // still unbound.
            activity.bindPromptShowing = false
            // Opens the shop home; shopService is nullable, so nothing opens if the route yields
            // no service.
            activity.shopService?.openShop(activity)
        }
    }
}
