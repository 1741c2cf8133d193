package com.bravarex.chat.vm

import androidx.lifecycle.MutableLiveData
import com.seltavex.architecture.mvvm.LoadingViewModel
import settings.AppSettings
import app.repository.ContractRepository
import app.repository.ForwardingDataSource

class SearchUserViewModel(
    private val repository: ContractRepository,
    private val backup: ForwardingDataSource,
    loginDelegate: AppSettings
) : LoadingViewModel(), AppSettings by loginDelegate {


    /**
     * Typed as Any, so observers must check the type of each posted value.
     */
    val user by lazy { MutableLiveData<Any>() }

}
