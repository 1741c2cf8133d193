/*
 * Provides the NFT page of the asset picker, reading its list from the view model's coins data and
 * loading through the view model. newInstance stores the layout and item layout IDs in the
 * arguments and sets the selection listener directly on the instance.
 */
package com.bravarex.chat.wallet.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.bravarex.chat.wallet.R
import com.bravarex.wallet.sdk.db.entity.Coin
import selector.CoinSelectable

class NFTListFragment : AssetsListFragment() {
    override fun getCoinLiveData(): LiveData<List<Coin>> {
        return viewModel.coins
    }

    override fun loadData(isRefresh: Boolean) {
        // The refresh flag is passed straight through to the view model.
        viewModel.loadData(isRefresh)
    }

    companion object {
        fun newInstance(
            listener: CoinSelectable.Listener<Coin>? = null,
            layoutId: Int = R.layout.fragment_assets_list,
            itemLayout: Int = R.layout.item_wallet_assets
        ): NFTListFragment {
            val fragment = NFTListFragment()
            fragment.arguments = bundleOf("layoutId" to layoutId, "itemLayout" to itemLayout)
            // The listener is held on the object, not in the arguments bundle.
            fragment.listener = listener

            return fragment
        }
    }

}
