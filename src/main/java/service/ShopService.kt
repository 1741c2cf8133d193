package service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The shop module (/shop/service): its home page and the asset transfer page of a coin. */
interface ShopService : IProvider {
    fun openShop(context: Context?)

    fun openAssetTransfer(context: Context?, coin: String?)
}
