package com.sylerix.shop.ui

import androidx.lifecycle.MutableLiveData
import com.seltavex.architecture.mvvm.LoadingViewModel
import com.bravarex.wallet.sdk.db.entity.Coin
import request.request
import router.route
import settings.AppSettings
import repository.ShopRepository
import shop.ui.lambda.ShopRequestBlock
import shop.ui.lambda.TransferRequestBlock

class ShopViewModel(
    val repository: ShopRepository,
    val delegate: AppSettings
) : LoadingViewModel() {

    /**
     * Resolved on first access rather than when the view model is constructed.
     */
    private val walletService by route<Any>("/wallet/service")

    /**
     * Created lazily on first read; every later read returns the same instance.
     */
    val primaryLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val secondaryLiveData by lazy { MutableLiveData<String>() }

    /** The shop account bound to this account's address, into [primaryLiveData] ("" when none). */
    fun fetchShopAddress() {
        request(block = ShopRequestBlock(this))
    }

    /** Sends [amount] of [coin] to the shop account [to]; its hash goes to [secondaryLiveData]. */
    fun transfer(to: String, coin: Coin, amount: Double) {
        request(block = TransferRequestBlock(this, to, coin, amount))
    }
}
