/*
 * A base for coin lists: a subclass supplies the LiveData of coins and the loading call, and this
 * class draws them. initView builds the adapter on rv_assets. initData then pushes any filter set
 * beforehand into the shared WalletViewModel and shows each list the LiveData emits, replacing the
 * previous one. A tap hands the coin to listener, and a pull on the refresh layout, if there is
 * one, asks the subclass to reload.
 */
package com.bravarex.chat.wallet.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.wallet.R
import com.bravarex.wallet.sdk.db.entity.Coin
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selector.CoinSelectable

/**
 * A list of coins with their balances, from [getCoinLiveData]: the fragment layout and the item layout come
 * from the arguments "layoutId" and "itemLayout"; a picked coin goes to [listener].
 */
abstract class AssetsListFragment : BizFragment() {
    /**
     * Shared with the hosting activity, so the coinFilter set here is the one every fragment using
     * this view model sees.
     */
    internal val viewModel by sharedViewModel<WalletViewModel>()

    var listener: CoinSelectable.Listener<Coin>? = null

    /** A refresh that leaves the spinner as it is (FragmentEventObserver case 6). */
    @JvmField var silentRefresh = false

    private var filter: ((Coin) -> Boolean)? = null

    private lateinit var adapter: BaseQuickAdapter<Coin, BaseViewHolder>

    abstract fun getCoinLiveData(): LiveData<List<Coin>>

    abstract fun loadData(isRefresh: Boolean)

    fun setFilter(onFilter: (Coin) -> Boolean) {
        filter = onFilter
    }

    override fun createView(): View =
        layoutInflater.inflate(requireArguments().getInt("layoutId", R.layout.fragment_assets_list), null, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The item layout must contain tv_coin, tv_name, tv_balance and tv_price. A coin with no
        // nickname shows its name, and one with no balance shows "0".
        adapter = object : BaseQuickAdapter<Coin, BaseViewHolder>(requireArguments().getInt("itemLayout", R.layout.item_wallet_assets)) {
            override fun convert(holder: BaseViewHolder, item: Coin) {
                holder.setText(R.id.tv_coin, item.name)
                holder.setText(R.id.tv_name, item.nickname ?: item.name)
                holder.setText(R.id.tv_balance, item.balance ?: "0")
                holder.setText(R.id.tv_price, "¥${item.rmb}")
            }
        }
        adapter.setOnItemClickListener { _, _, position -> listener?.onSelected(adapter.getItem(position)) }
        view.findViewById<RecyclerView>(R.id.rv_assets).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
    }

    override fun initData() {
        // setFilter must be called before initData for the filter to reach the view model; with no
        // filter, coinFilter is left as it was.
        if (filter != null) viewModel.coinFilter = filter
        getCoinLiveData().observe(viewLifecycleOwner) { adapter.setList(it) }
    }

    override fun initListener() {
        val refresh = view?.findViewById<SwipeRefreshLayout>(R.id.refresh) ?: return
        refresh.setOnRefreshListener {
            // The spinner is turned off right after loadData is called, not when the data arrives.
            loadData(true)
            refresh.isRefreshing = false
        }
    }
}
