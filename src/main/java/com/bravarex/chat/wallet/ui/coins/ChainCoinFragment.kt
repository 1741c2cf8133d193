/*
 * Lists the fixed set of coins passed in the "coins" argument, re-submitting it to the adapter at
 * start and whenever the wallet's coin list changes.
 */
package com.bravarex.chat.wallet.ui.coins

import android.os.Bundle
import android.view.View
import com.bravarex.wallet.sdk.db.entity.Coin

/**
 * 链币币列表
 */
class ChainCoinFragment : AbstractCoinFragment() {

    val coins = mutableListOf<Coin>()

    override fun observeData() {
        loadCoins()

        viewModel.coinsLiveData.observe(viewLifecycleOwner) {
            loadCoins()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        coins.clear()
        coins.addAll(  arguments?.getSerializable("coins") as ArrayList<Coin>)
        super.initView(view, savedInstanceState)
    }

    override fun loadCoins() {
        // A copy is sent so the adapter never holds this same list as its data.
        adapter.setDiffNewData(coins.toMutableList())
    }
}
