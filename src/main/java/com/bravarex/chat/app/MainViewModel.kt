/*
 * Holds the shop, wallet and bind visibility flags in SavedStateHandle so they survive process
 * recreation. They default to false, false and true.
 */
package com.bravarex.chat.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.seltavex.architecture.mvvm.LoadingViewModel

class MainViewModel(savedState: SavedStateHandle) : LoadingViewModel() {

    val showShop: MutableLiveData<Boolean> = savedState.getLiveData("shop", false)
    val showWallet: MutableLiveData<Boolean> = savedState.getLiveData("wallet", false)
    val showBind: MutableLiveData<Boolean> = savedState.getLiveData("bind", true)
}
