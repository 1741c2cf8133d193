/*
 * Shows the wallet home screen: a pager of asset lists, an add-coins button and a withdraw bar.
 * initView first injects the routed flags, then builds either a two-page tabbed pager or a
 * single-page one, depending on showNFT. initData wires view-model observers and, while the view
 * is resumed, watches the current wallet to toggle the add-coins button or prompt a fresh login.
 * assetList is refilled by one observer and handed to the withdraw action.
 */
package com.bravarex.chat.wallet.ui

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.base.EmptyFeatureFragment
import com.bravarex.chat.biz.widget.FadePageTransformer
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.databinding.FragmentWalletIndexBinding
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.alpha.EmptyWallet
import coin.CoinInfo as WithdrawAsset
import dialog.EasyDialog
import ext.lastClickTime
import app.ui.ext.ToastUtils.show as showFragmentTextToast
import statusbar.StatusBarHelper
import app.file.ActivityStack
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/wallet/wallet_fragment")
class WalletIndexFragment : BizFragment() {

    /**
     * The binding is created through this delegate for this fragment; createView returns its root.
     */
    private val bindingDelegate = FragmentBindingDelegate(FragmentWalletIndexBinding::class.java, this)
    private val binding: FragmentWalletIndexBinding by bindingDelegate

    @Autowired
    @JvmField
    var showBack: Boolean = false

    @Autowired
    @JvmField
    var showNFT: Boolean = true

    /**
     * Mirror of the latest withdrawable-assets list; the extract button passes this same list to
     * withDrawAssets.
     */
    private var assetList = mutableListOf<WithdrawAsset>()
    private val viewModel by viewModel<WalletViewModel>()
    override fun initData() {
        // Each wallet state emission is surfaced as a toast of its msg.
        viewModel.walletState.observe(viewLifecycleOwner, Observer {
            showFragmentTextToast(this, it.msg)
        })
        viewModel.withdrawableAssets.observe(viewLifecycleOwner, Observer<List<WithdrawAsset>> {
            assetList.clear()
            assetList.addAll(it)
            // A non-empty list always shows the extract bar; an empty one hides it only when
            // showNFT is false, so with NFT on an empty list leaves the bar as it was.
            if (it.isNotEmpty()) {
                binding.extractLayout.visibility = View.VISIBLE
            } else if (!showNFT) {
                binding.extractLayout.visibility = View.GONE
            }
        })

        lifecycleScope.launch {
            // Collection restarts each time the view reaches RESUMED and is cancelled below it, so
            // the login prompt can reappear on every resume while the current wallet is empty.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                BWallet.get().current.collect {
                    if (viewModel.hasWallet()) {
                        if (it is EmptyWallet) {
                            if (binding.fabAddCoins.isVisible) {
                                binding.fabAddCoins.visibility = View.GONE
                            }
                            EasyDialog.Builder()
                                .setTitle(resources.getString(R.string.biz_tips))
                                .setMessage("需要重新登录以创建钱包")
                                .setLeftText(resources.getString(R.string.biz_cancel))
                                .setRightText("重新登录")
                                .setRightListener {
                                    // Closes the dialog, clears data via the view model's
                                    // delegate, calls ActivityStack.finishAll, then routes to the
                                    // login screen.
                                    it.dismiss()
                                    viewModel.delegate.clearData()
                                    ActivityStack.finishAll("")
                                    ARouter.getInstance().build("/main/choose_login").navigation()
                                }
                                .build(requireContext())
                                .show()
                        } else {
                            // A real wallet brings the add-coins button back if the empty-wallet
                            // branch hid it.
                            if (binding.fabAddCoins.isGone) {
                                binding.fabAddCoins.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        StatusBarHelper.addStatusBarPadding(requireContext(), binding.llContent)
        // Must run before showNFT is read below; until then both flags hold their declared
        // defaults.
        ARouter.getInstance().inject(this)

        if (showNFT) {
            binding.tabLayout.visibility = View.VISIBLE
            // Only the visible page is moved to RESUMED; the others stay STARTED.
            binding.vpAssets.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return 2
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return if (position == 0) "票券" else "NFT"
                }

                override fun getItem(position: Int): Fragment {
                    // Page 0 is the token list with the tab-mode flag and the index item layout;
                    // page 1 is a placeholder fragment.
                    return if (position == 0) {
                        TokenListFragment.newInstance(androidx.camera.core.internal.CoinTransactionsListener.WITH_NFT_TAB, itemLayout = R.layout.layout_wallet_index_assets)
                    } else {
                        EmptyFeatureFragment()
                    }
                }

            }
            binding.vpAssets.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // The add-coins button grows to full size on the first page and shrinks to zero on
                // any other, over 150 ms; it is scaled, not hidden.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        binding.fabAddCoins.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).start()
                    } else {
                        binding.fabAddCoins.animate().scaleX(0.0f).scaleY(0.0f).setDuration(150).start()
                    }
                }
            })
            binding.vpAssets.setPageTransformer(false, FadePageTransformer())
            // With two pages and a limit of one, both page fragments stay alive while either is
            // shown.
            binding.vpAssets.offscreenPageLimit = 1
            binding.tabLayout.setViewPager(binding.vpAssets)
            binding.tabLayout.onPageSelected(0)
        } else {
            // Without NFT the tabs are hidden and the pager holds a single token-list page for
            // every position.
            binding.tabLayout.visibility = View.GONE
            binding.vpAssets.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return 1
                }

                override fun getItem(position: Int): Fragment {
                    return TokenListFragment.newInstance(androidx.camera.core.internal.CoinTransactionsListener.WITHOUT_NFT_TAB, itemLayout = R.layout.layout_wallet_index_assets)
                }

            }
        }
    }

    override fun initListener() {
        binding.ctbTitle.setLeftVisible(showBack)
        binding.ctbTitle.setOnLeftClickListener { activity?.finish() }
        binding.ctbTitle.setOnRightClickListener { ARouter.getInstance().build("/main/qr_scan").navigation() }
        binding.ctbTitle.setRightText(getString(R.string.chat_home_action_scan))
        val fabAddCoins = binding.fabAddCoins
        fabAddCoins.setOnClickListener {
            // Ignore repeated clicks within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            // With the last accepted click at 1000 ms, a tap at 1400 ms (gap 400) is dropped and
            // one at 1600 ms (gap 600) passes; Checkable views skip the check.
            if (currentTimeMillis - fabAddCoins.lastClickTime > 500 || fabAddCoins is Checkable) {
                fabAddCoins.lastClickTime = currentTimeMillis
                ARouter.getInstance().build("/wallet/add_coins")
                    .withTransition(R.anim.biz_slide_bottom_in, 0)
                    .navigation(requireContext())
            }
        }
        val extractBtn = binding.extractBtn
        extractBtn.setOnClickListener {
            // Ignore repeated clicks within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            // Same guard as the add-coins button, with its own timestamp kept on extractBtn.
            if (currentTimeMillis - extractBtn.lastClickTime > 500 || extractBtn is Checkable) {
                extractBtn.lastClickTime = currentTimeMillis
                // The bar is hidden and the confirmation toast shown only after withDrawAssets
                // returns; if it throws, neither happens.
                lifecycleScope.launch {
                    viewModel.withDrawAssets(assetList)
                    binding.extractLayout.visibility = View.GONE
                    showFragmentTextToast(this@WalletIndexFragment, "已提交提币申请，请稍后查看")
                }
            }
        }
    }

    override fun createView(): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        viewModel.initWallet()
    }
}
