package androidx.camera.core.internal

import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.wallet.sdk.db.entity.Coin
import selector.CoinSelectable

/** The wallet home's coin rows (WalletIndexFragment, with the NFT tab [WITH_NFT_TAB], without it [WITHOUT_NFT_TAB]): a coin opens its transactions. */
class CoinTransactionsListener private constructor() : CoinSelectable.Listener<Coin> {
    override fun onSelected(item: Coin) {
        ARouter.getInstance().build("/wallet/transactions").withSerializable("coin", item).navigation()
    }

    companion object {
        @JvmField
        val WITH_NFT_TAB = CoinTransactionsListener()

        @JvmField
        val WITHOUT_NFT_TAB = CoinTransactionsListener()
    }
}
