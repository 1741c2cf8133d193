/*
 * Binds coins to rows with an icon, name, nickname and an add-or-remove button, diffs updates with
 * CoinDiffCallback and supports dragging; subclasses decide what a button tap does.
 */
package com.bravarex.chat.wallet.ui.coins

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.wallet.R
import com.bravarex.wallet.sdk.db.entity.Coin
import ext.clickWithTrigger
import app.ui.ext.loadImage as load

/**
 * 币种管理的Adapter
 * @property coins MutableList<Coin>
 */
abstract class CoinManageAdapter(private val coins: MutableList<Coin>? = null)
    : BaseQuickAdapter<Coin, BaseViewHolder>(R.layout.item_coin_management, coins), DraggableModule {

    init {
        setDiffCallback(CoinDiffCallback())
    }

    override fun convert(helper: BaseViewHolder, item: Coin) {
        helper.getView<ImageView>(R.id.ic_coin).load(item.icon)
        helper.setText(R.id.tv_coin, item.name)
        helper.setText(R.id.tv_name, item.nickname)
        // status 1 shows the remove icon, and any other value shows the add icon; the same test
        // becomes isManageView below.
        helper.setImageResource(R.id.iv_operation, if (item.status == 1) R.drawable.ic_coins_del else R.drawable.ic_coins_add)
        helper.getView<View>(R.id.iv_operation).clickWithTrigger(500) {
            // The position is looked up when the button is tapped, not when the row is bound, so
            // it follows rows moved since binding.
            onCoinStatusChanged(item, getItemPosition(item), item.status == 1)
        }
    }

    abstract fun onCoinStatusChanged(coin: Coin, position: Int, isManageView: Boolean)
}
