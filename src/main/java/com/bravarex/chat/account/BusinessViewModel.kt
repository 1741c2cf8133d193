/*
 * A view model that starts a request built by BusinessRequestBuilder, which is handed this view
 * model. It extends LoadingViewModel and holds one LiveData that is created only when first used.
 */
package com.bravarex.chat.account

import androidx.lifecycle.MutableLiveData
import app.account.task.BusinessRequestBuilder
import repository.ChatRepository
import request.request
import com.seltavex.architecture.mvvm.LoadingViewModel

class BusinessViewModel(
    val repository: ChatRepository
) : LoadingViewModel() {

    val liveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    /** Fetches the module states again; they arrive in [liveData]. */
    fun refresh() = request(block = BusinessRequestBuilder(this))


}
