/*
 * Shows one coin's transactions on three swipeable pages with a sliding tab strip. The title is
 * the coin's name, and the two buttons below lead to receiving or sending that coin. The coin
 * comes from the launching intent and is read once, lazily. Every page and button reuses that same
 * coin. The transfer button passes the coin's name, chain and platform as "symbol", "chain" and
 * "platform". TransferActivity.onListChanged uses them to preselect the coin on its first coin
 * list.
 */
package com.bravarex.chat.wallet.ui.transactions

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.ui.WalletCodeActivity
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.widget.CustomTitleBar
import com.flyco.tablayout.SlidingTabLayout

/**
 * A coin's transactions (the "coin" extra), the wallet home's coin row opens it: all, received and sent, each a
 * TransactionListFragment of that type; receive opens the coin's receive code, transfer its transfer screen.
 */
@Route(path = "/wallet/transactions")
class TransactionsActivity : BizActivity() {
    /**
     * Inflated on first use, through getRoot or any view lookup, and never attached to a parent
     * here.
     */
    private val content by lazy(LazyThreadSafetyMode.NONE) { layoutInflater.inflate(R.layout.activity_transactions, null) }

    override fun getRoot(): View = content

    /**
     * Requires a Coin in the "coin" extra; the cast fails on first access if it is absent.
     */
    private val coin by lazy { intent.getSerializableExtra("coin") as Coin }

    /**
     * Looked up again on every access rather than cached.
     */
    private val titleBar get() = content.findViewById<CustomTitleBar>(R.id.ctb_title)

    override fun initView() {
        titleBar.setTitle(coin.name)
        val pager = content.findViewById<ViewPager>(R.id.vp_tx)
        // Only the visible page reaches the resumed state, so off-screen lists are created but not
        // resumed.
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = TYPES.size

            override fun getPageTitle(position: Int) = TYPES[position]

            // The page index doubles as the fragment's type, so TYPES must stay in the order 0
            // all, 1 received, 2 sent.
            override fun getItem(position: Int) = TransactionListFragment.newInstance(coin, position)
        }
        // Runs after the adapter is set, because the tab strip takes its titles and count from the
        // pager's adapter.
        content.findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(pager)
    }

    override fun initData() {}

    override fun setEvent() {
        titleBar.setOnLeftClickListener { finish() }
        content.findViewById<View>(R.id.tv_receive).setOnClickListener {
            startActivity(Intent(this, WalletCodeActivity::class.java).putExtra("coin", coin))
        }
        content.findViewById<View>(R.id.tv_transfer).setOnClickListener {
            // The keys must match the extras that TransferActivity.onListChanged reads to choose
            // its first coin.
            ARouter.getInstance().build("/wallet/transfer").withString("symbol", coin.name)
                .withString("chain", coin.chain).withString("platform", coin.platform).navigation(this)
        }
    }

    private companion object {
        /** The lists' titles by TransactionListFragment's type: 0 all, 1 received, 2 sent. */
        val TYPES = arrayOf("全部", "转入", "转出")
    }
}
