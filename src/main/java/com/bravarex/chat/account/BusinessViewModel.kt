package com.bravarex.chat.account

import androidx.lifecycle.MutableLiveData
import repository.ChatRepository
import com.seltavex.architecture.mvvm.LoadingViewModel

class BusinessViewModel(
    val repository: ChatRepository
) : LoadingViewModel() {

    /**
     * Created on first access; holds values of any type for observers.
     */
    val liveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }


}
