package androidx.camera.core.internal

import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.wallet.sdk.db.entity.Coin
import selector.CoinSelectable

/** The wallet home's coin rows (WalletIndexFragment, with the NFT tab [o], without it [p]): a coin opens its transactions. */
class a_2 private constructor() : CoinSelectable.Listener<Coin> {
    override fun onSelected(item: Coin) {
        ARouter.getInstance().build("/wallet/transactions").withSerializable("coin", item).navigation()
    }

    companion object {
        @JvmField
        val o = a_2()

        @JvmField
        val p = a_2()
    }
}
