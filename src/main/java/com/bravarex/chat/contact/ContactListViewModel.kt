/*
 * Serves contact lists from the local friend table, with type 1 feeding primaryList and type 2
 * feeding secondaryList. Both lists switch on keywordTrigger, so one new keyword re-queries both.
 */
package com.bravarex.chat.contact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import click.RefreshBlock
import com.seltavex.architecture.mvvm.LoadingViewModel
import request.RequestScope
import request.request
import prefs.DatabaseProvider
import app.repository.ContractRepository

class ContactListViewModel constructor(
    val repository: ContractRepository
) : LoadingViewModel() {

    val keywordTrigger by lazy(LazyThreadSafetyMode.NONE) {
        // Setting null explicitly gives the LiveData a value, so both switchMaps run an unfiltered
        // query as soon as they are observed.
        MutableLiveData<String?>().apply { value = null }
    }

    val primaryList = keywordTrigger.switchMap { keyword ->
        DatabaseProvider.getDatabase().friendDao().observeContacts(keyword, 1)
    }

    val secondaryList = keywordTrigger.switchMap { keyword ->
        DatabaseProvider.getDatabase().friendDao().observeContacts(keyword, 2)
    }

    /**
     * Defaults to RefreshBlock bound to this view model.
     */
    fun load(block: (RequestScope) -> Unit = RefreshBlock(this)) {
        // Its loading state ends the list's pull-to-refresh.
        request(block = block)
    }
}
