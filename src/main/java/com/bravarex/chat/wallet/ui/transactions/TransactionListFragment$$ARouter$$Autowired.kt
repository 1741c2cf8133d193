/*
 * Fills a TransactionListFragment's fields from its arguments bundle when ARouter calls inject. A
 * missing bundle leaves coin null and type at its current value.
 */
package com.bravarex.chat.wallet.ui.transactions

import com.alibaba.android.arouter.facade.template.ISyringe
import com.bravarex.wallet.sdk.db.entity.Coin

/** ARouter's injector for TransactionListFragment: coin and type from its arguments. */
class `TransactionListFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        // Any object other than a TransactionListFragment fails this cast.
        val substitute = `object` as TransactionListFragment
        substitute.coin = substitute.arguments?.getSerializable("coin") as Coin?
        substitute.type = substitute.arguments?.getInt("type", substitute.type) ?: substitute.type
    }
}
