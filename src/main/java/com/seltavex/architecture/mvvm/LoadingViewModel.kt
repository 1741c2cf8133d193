/*
 * Reference-counts loading requests and publishes a LoadingState on LiveData. Only the first
 * outstanding showLoading shows the indicator, and only the hideLoading that balances the last one
 * hides it. Both set value directly, so they must be called on the main thread.
 */
package com.seltavex.architecture.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import state.LoadingState

open class LoadingViewModel : LifecycleViewModel() {

    private val stateLiveDataLazy = lazy(LiveDataFactory)

    private val stateLiveData: MutableLiveData<LoadingState>
        get() = stateLiveDataLazy.value

    private var loadingCount: Int = 0

    val stateLive: LiveData<LoadingState> = stateLiveData

    fun showLoading(cancelable: Boolean) {
        // For show, show, hide: the first show emits (0 to 1), the second only counts to 2, and
        // the hide drops the count to 1 without emitting.
        if (loadingCount++ <= 0) {
            stateLiveData.value = LoadingState(true, cancelable)
        }
    }

    fun hideLoading() {
        if (--loadingCount <= 0) {
            // Clamping stops an extra hideLoading from leaving a negative count, which would
            // swallow the next showLoading.
            loadingCount = 0;
            stateLiveData.value = LoadingState(false, true)
        }
    }

    private object LiveDataFactory : () -> MutableLiveData<LoadingState> {
        override fun invoke(): MutableLiveData<LoadingState> {
            return MutableLiveData()
        }
    }

}
