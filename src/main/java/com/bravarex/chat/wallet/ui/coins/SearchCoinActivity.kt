package com.bravarex.chat.wallet.ui.coins

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.wallet.databinding.ActivitySearchCoinBinding
import com.bravarex.wallet.sdk.db.entity.Coin
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The coin search (/wallet/search_coins): the node's coins whose name holds the words typed, a page at a time. */
@Route(path = "/wallet/search_coins")
class SearchCoinActivity : BizActivity() {
    private val binding by BindingDelegate(ActivitySearchCoinBinding::class.java, this)

    private val viewModel: CoinViewModel by viewModel()

    private val adapter = CoinSwitchAdapter(this) { viewModel }

    private var page = 1

    override fun getRoot(): View = binding.root

    override fun initView() {
        binding.rvCoins.layoutManager = LinearLayoutManager(this)
        binding.rvCoins.adapter = adapter
        binding.refresh.setEnableRefresh(false)
    }

    override fun initData() {
        viewModel.quotationLiveData.observe(this) { handleCoins(this, it) } // SwitchObserver kind 7
        viewModel.coinsLiveData.observe(this) { updateResults(this, it) } // LiveDataObserver case 15
    }

    override fun setEvent() {
        binding.etSearch.doAfterTextChanged {
            page = 1
            search()
        }
        binding.refresh.setOnLoadMoreListener { onSearch(this, it) } // a_2 case 19
    }

    private fun search() = viewModel.requestCoins(page, binding.etSearch.text.toString(), null, null)

    companion object {
        /** The next page of results. */
        @JvmStatic
        fun onSearch(activity: SearchCoinActivity, refreshLayout: RefreshLayout) {
            activity.page++
            activity.search()
        }

        /** A page of results (the first replaces the list), marked by whether the wallet home shows them. */
        @JvmStatic
        fun handleCoins(activity: SearchCoinActivity, coins: List<Coin>) = with(activity) {
            if (page == 1) adapter.setList(coins) else adapter.addData(coins)
            binding.refresh.finishLoadMore()
            updateResults(this, viewModel.coinsLiveData.value.orEmpty())
        }

        /** The wallet home's coins: the results among them are marked shown. */
        @JvmStatic
        fun updateResults(activity: SearchCoinActivity, coins: List<Coin>) {
            val shown = coins.associateBy { "${it.chain}-${it.name}-${it.platform}" }
            activity.adapter.data.forEachIndexed { index, coin ->
                val own = shown["${coin.chain}-${coin.name}-${coin.platform}"]
                if (own != null && coin.status != own.status) {
                    coin.status = own.status
                    activity.adapter.notifyItemChanged(index)
                }
            }
        }
    }
}
