/*
 * Tells the adapter's diff which coin rows are the same coin and whether their shown fields
 * changed.
 */
package com.bravarex.chat.wallet.ui.coins

import androidx.recyclerview.widget.DiffUtil
import com.bravarex.wallet.sdk.db.entity.Coin

/**
 * 币种的差异更新
 */
class CoinDiffCallback : DiffUtil.ItemCallback<Coin>() {

    override fun areItemsTheSame(oldItem: Coin, newItem: Coin): Boolean {
        // Identity is the chain-name-platform key, the same key CoinViewModel uses for coinCache.
        return "${oldItem.chain}-${oldItem.name}-${oldItem.platform}" == "${newItem.chain}-${newItem.name}-${newItem.platform}"
    }

    override fun areContentsTheSame(oldItem: Coin, newItem: Coin): Boolean {
        // sort is not compared, so a change only in order does not rebind the row.
        return oldItem.balance == newItem.balance
            && oldItem.rmb == newItem.rmb
            && oldItem.status == newItem.status
            && oldItem.icon == newItem.icon
            && oldItem.chain == newItem.chain
            && oldItem.platform == newItem.platform
            && oldItem.name == newItem.name
            && oldItem.nickname == newItem.nickname
    }
}
