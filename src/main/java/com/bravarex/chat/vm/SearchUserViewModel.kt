package com.bravarex.chat.vm

import androidx.lifecycle.MutableLiveData
import com.seltavex.architecture.mvvm.LoadingViewModel
import settings.AppSettings
import app.repository.ContractRepository
import app.repository.ForwardingDataSource
import app.chat.vm.SearchUserCoroutine
import event.Event
import kotlinx.coroutines.launch
import model.ContactError
import result.Result

class SearchUserViewModel(
    val repository: ContractRepository,
    val dataSource: ForwardingDataSource,
    loginDelegate: AppSettings
) : LoadingViewModel(), AppSettings by loginDelegate {


    /**
     * Typed as Any, so observers must check the type of each posted value.
     */
    val user by lazy { MutableLiveData<Any>() }

    /** The last search's user, or why none was found; read once. */
    val resultLiveData by lazy { MutableLiveData<Event<Result<ContactError>>>() }

    /** Looks a user up by address, or by the phone or e-mail bound to one. */
    fun search(keywords: String) = launch { SearchUserCoroutine(keywords, this@SearchUserViewModel) }

}
