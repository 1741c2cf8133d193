package com.sylerix.shop.ui

import androidx.lifecycle.MutableLiveData
import com.seltavex.architecture.mvvm.LoadingViewModel
import k5.ServiceLocator
import settings.AppSettings
import app.shop.ShopRepository

class ShopViewModel(
    private val repository: ShopRepository,
    private val delegate: AppSettings
) : LoadingViewModel() {

    /**
     * Resolved on first access rather than when the view model is constructed.
     */
    private val walletService by ServiceLocator.lazyService<Any>("/wallet/service")

    /**
     * Created lazily on first read; every later read returns the same instance.
     */
    val primaryLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    private val secondaryLiveData by lazy { MutableLiveData<String>() }
}
