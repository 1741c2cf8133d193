/*
 * Shows the add-coin screen as a tab strip over a pager: a HomeCoinFragment first, then one
 * ChainCoinFragment for each non-empty tab loaded by CoinViewModel.getCoinTabs. initView builds
 * the pager and the home page, and initData requests the tabs. onTabsLoaded appends pages to the
 * parallel fragments and titles lists. The search button opens the search route with a
 * shared-element transition.
 */
package com.bravarex.chat.wallet.ui.coins

import android.view.View
import app.click.ClickDispatcher2
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.widget.FadePageTransformer
import com.bravarex.chat.wallet.databinding.ActivityAddCoinBinding
import com.bravarex.wallet.sdk.db.entity.AddCoinTabBean
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 添加币种入口
 */
@Route(path = "/wallet/add_coins")
class AddCoinActivity : BizActivity() {

    private val binding by BizActivity.BindingDelegate(ActivityAddCoinBinding::class.java, this)

    private val viewModel: CoinViewModel by viewModel()

    /**
     * fragments and titles are parallel lists: index i of each describes the same page, so every
     * add must go to both or titles and pages fall out of step.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    override fun getRoot(): View = binding.root


    override fun initData() {
        viewModel.resultLiveData.observe(this) { tabs ->
            onTabsLoaded(tabs)
        }
        viewModel.getCoinTabs()
    }

    override fun initView() {
        fragments.clear()
        fragments.add(HomeCoinFragment())
        titles.clear()
        titles.add("首页币种")

        val viewPager = binding.vpCoin

        viewPager.apply {
            adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

                // The pager gets the stored instances rather than new ones, so the arguments set
                // in onTabsLoaded reach the page that is shown.
                override fun getItem(position: Int): Fragment = fragments[position]

                override fun getCount() = fragments.size

                override fun getPageTitle(position: Int) = titles[position]
            }

            setPageTransformer(false, FadePageTransformer())
        }

        binding.tlCoin.setViewPager(viewPager)

    }

    override fun setEvent() {
        binding.layoutTitle.setOnLeftClickListener {
            onBackPressed()
        }

        binding.tvSearch.setOnClickListener(ClickDispatcher2(this))
    }

    private fun onTabsLoaded(coins: List<AddCoinTabBean>) {
        coins.forEach {
            // Tabs whose items are null or empty get no page; for tabs A (3 items), B (empty) and
            // C (1 item), the pages become home, A, C.
            if (!it.items.isNullOrEmpty()) {
                titles.add(it.name)
                fragments.add(ChainCoinFragment().apply {
                    arguments = bundleOf(
                        "coins" to it.items
                    )
                })
            }
        }
        // Both the strip and the pager adapter are notified, or the appended pages would be
        // missing from one of them.
        binding.tlCoin.notifyDataSetChanged()
        binding.vpCoin.adapter?.notifyDataSetChanged()
    }

    /**
     * 跳转到搜索页面
     */
    private fun onSearchClick(view: View) {
        // The shared element is named searchView, so the search screen needs a view with the same
        // transition name for the animation to connect.
        ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "searchView").also {
            ARouter.getInstance().build("/wallet/search_coins")
                .withOptionsCompat(it)
                .navigation(this)
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the pending transition applies to this exit: no enter
        // animation, and this screen slides down out.
        overridePendingTransition(0, R.anim.biz_slide_bottom_out)
    }

    companion object {
        /** app.click.ClickDispatcher2 case 23: the search button. */
        @JvmStatic
        fun handleClick(activity: AddCoinActivity, view: View) = activity.onSearchClick(view)
    }
}
