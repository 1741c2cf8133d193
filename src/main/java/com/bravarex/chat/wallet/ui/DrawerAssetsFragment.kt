/*
 * Shows a wallet asset picker in a ViewPager2. With showNFT it offers a token page and an NFT page
 * behind two tab buttons; otherwise it offers a single token page with the tabs hidden. Router
 * arguments are injected at the start of initView, so showNFT, chain and platform must already be
 * in the arguments when the view is set up. The listener from setListener is handed to each child
 * page when that page is created. The token page filters coins by the chain and platform fields,
 * which are read each time the filter runs.
 */
package com.bravarex.chat.wallet.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.widget.FadePageTransformer
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.databinding.FragmentDrawerAssetsBinding
import com.bravarex.wallet.sdk.db.entity.Coin
import router.ARouterHelper
import selector.CoinSelectable

/**
 * 钱包列表 只有胶囊Tab token nft
 *
 */

@Route(path = "/wallet/drawer_assets")
class DrawerAssetsFragment : BizFragment(), CoinSelectable<Coin> {
    internal val binding by BizFragment.FragmentBindingDelegate(FragmentDrawerAssetsBinding::class.java, this)
    /**
     * Selection listener forwarded to the child list pages; it is null until setListener is
     * called, and any page created before then receives null.
     */
    private var listener: CoinSelectable.Listener<Coin>? = null

    /**
     * True selects the two-page token/NFT layout; the injector sets it from the arguments, and
     * sets it to false when the key is absent.
     */
    @JvmField
    @Autowired
    var showNFT: Boolean = true

    /**
     * 按平台筛选资产，为空时不筛选
     */
    @JvmField
    @Autowired
    var platform: String? = null

    /**
     * 按链筛选资产，为空时不筛选
     */
    @JvmField
    @Autowired
    var chain: String? = null

    override fun setListener(listener: CoinSelectable.Listener<Coin>) {
        this.listener = listener
    }

    override fun createView(): View {
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // This must run first, because the branch below and the token filter read the injected
        // fields.
        ARouterHelper.getInstance().inject(this)
        if (showNFT) {
            binding.llTab.visibility = View.VISIBLE
            // Page 0 is the filtered token list and page 1 is the NFT list, which gets no filter.
            binding.vpAssets.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = 2
                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        // A coin passes when each non-null criterion matches exactly; for example,
                        // with chain set and platform null, every coin on that chain is kept
                        // whatever its platform.
                        0 -> TokenListFragment.newInstance(listener, onFilter = {
                            (chain == null || it.chain == chain) &&
                                    (platform == null || it.platform == platform)
                        })
                        else -> NFTListFragment.newInstance(listener)
                    }
                }
            }
            // Restyles the tabs so the selected page's button gets the accent colour and rounded
            // background while the other turns grey with no background; this runs for swipes and
            // for the tab clicks set in initListener.
            binding.vpAssets.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            binding.token.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.biz_color_accent
                                )
                            )
                            binding.token.setBackgroundResource(R.drawable.chat_round_bg_r17)

                            binding.nft.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.biz_text_grey_light
                                )
                            )
                            binding.nft.setBackgroundResource(0)
                        }
                        1 -> {
                            binding.token.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.biz_text_grey_light
                                )
                            )
                            binding.token.setBackgroundResource(0)

                            binding.nft.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.biz_color_accent
                                )
                            )
                            binding.nft.setBackgroundResource(R.drawable.chat_round_bg_r17)
                        }
                    }
                }
            })
            binding.vpAssets.setPageTransformer(FadePageTransformer())
            // Keeps one neighbouring page alive, so with only two pages both list fragments stay
            // created while switching.
            binding.vpAssets.offscreenPageLimit = 1
        } else {
            // In single-page mode no page callback is registered, so the tab buttons are never
            // restyled.
            binding.llTab.visibility = View.GONE
            binding.vpAssets.adapter = object : FragmentStateAdapter(this@DrawerAssetsFragment) {
                override fun getItemCount(): Int = 1
                override fun createFragment(position: Int): Fragment {
                    return TokenListFragment.newInstance(listener, onFilter = {
                        (chain == null || it.chain == chain) && (platform == null || it.platform == platform)
                    })
                }
            }
        }
    }

    override fun initListener() {
        // Passing false jumps straight to the page without the smooth-scroll animation; the page
        // callback still restyles the tabs.
        binding.token.setOnClickListener {
            binding.vpAssets.setCurrentItem(0, false)
        }
        binding.nft.setOnClickListener {
            binding.vpAssets.setCurrentItem(1, false)
        }
    }

    override fun initData() {

    }
}
