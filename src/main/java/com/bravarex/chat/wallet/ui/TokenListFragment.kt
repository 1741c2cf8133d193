/*
 * Provides the token page of the asset picker, showing the view model's coinBalance data; its
 * loadData does nothing, so the list shows whatever that data already holds. newInstance stores
 * the layout IDs in the arguments and sets the listener and an optional coin filter on the
 * instance.
 */
package com.bravarex.chat.wallet.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.bravarex.chat.wallet.R
import com.bravarex.wallet.sdk.db.entity.Coin
import selector.CoinSelectable

class TokenListFragment : AssetsListFragment() {
    override fun getCoinLiveData(): LiveData<List<Coin>> {
        return viewModel.coinBalance
    }

    override fun loadData(isRefresh: Boolean) {

    }

    companion object {
        fun newInstance(
            listener: CoinSelectable.Listener<Coin>?,
            layoutId: Int = R.layout.fragment_assets_list,
            itemLayout: Int = R.layout.item_wallet_assets,
            onFilter: ((Coin) -> Boolean)? = null,
        ): TokenListFragment {
            val fragment = TokenListFragment()
            fragment.arguments = bundleOf("layoutId" to layoutId, "itemLayout" to itemLayout)
            fragment.listener = listener
            // Without onFilter, setFilter is skipped entirely.
            if (onFilter != null) fragment.setFilter(onFilter)
            return fragment
        }
    }
}
