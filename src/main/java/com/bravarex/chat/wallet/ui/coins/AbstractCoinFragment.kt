package com.bravarex.chat.wallet.ui.coins

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ext.ToastUtils
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.wallet.databinding.LayoutCoinManagementBinding
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A page of the add-coin screen: a list of coins, each with a button that shows it on the wallet home or,
 * when shown, hides it. [loadCoins] fills [adapter].
 */
/** Coins whose button shows one on the wallet home or, when shown ([isManageView]), hides it: the add-coin pages' and the search's. */
class CoinSwitchAdapter(private val owner: LifecycleOwner, private val viewModel: () -> CoinViewModel) : CoinManageAdapter() {
    override fun onCoinStatusChanged(coin: Coin, position: Int, isManageView: Boolean) {
        owner.lifecycleScope.launch {
            try {
                // A home row is the wallet's own coin; a chain row is the node's, matched by chain-name-platform.
                val own = viewModel().coinCache["${coin.chain}-${coin.name}-${coin.platform}"]
                if (isManageView) BWallet.get().deleteCoins(listOf(own ?: coin)) else BWallet.get().addCoins(listOf(coin)) { "" }
                coin.status = if (isManageView) -1 else 1
                notifyItemChanged(position)
            } catch (e: Exception) {
                ToastUtils.show(context, e.message.orEmpty())
            }
        }
    }
}

abstract class AbstractCoinFragment : BizFragment() {
    protected val viewModel by sharedViewModel<CoinViewModel>()

    private val binding by FragmentBindingDelegate(LayoutCoinManagementBinding::class.java, this)

    protected val adapter = CoinSwitchAdapter(this) { viewModel }

    abstract fun loadCoins()

    open fun observeData() = loadCoins()

    open fun setupDragAndSwipe() {}

    override fun createView(): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.rvCoins.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCoins.adapter = adapter
        setupDragAndSwipe()
    }

    override fun initData() = observeData()

    override fun initListener() {}
}
