package com.bravarex.chat.contact

import app.address.FormatUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import click.RefreshBlock
import com.seltavex.architecture.mvvm.LoadingViewModel
import launch.ViewModelLaunchUtil
import prefs.DatabaseProvider
import app.repository.ContractRepository

class ContactListViewModel constructor(
    val repository: ContractRepository
) : LoadingViewModel() {

    val keywordTrigger by lazy(LazyThreadSafetyMode.NONE) {
        // Starts as null so both lists query at once with no keyword filter.
        MutableLiveData<String?>().apply { value = null }
    }

    val primaryList = Transformations.switchMap(keywordTrigger) { keyword ->
        DatabaseProvider.getDatabase().friendDao().observeContacts(keyword?.let { FormatUtils.asPinyin(it) }, 1)
    }

    val secondaryList = Transformations.switchMap(keywordTrigger) { keyword ->
        DatabaseProvider.getDatabase().friendDao().observeContacts(keyword?.let { FormatUtils.asPinyin(it) }, 2)
    }

    /**
     * Each call starts a new refresh request.
     */
    fun load() {
        ViewModelLaunchUtil.launchRequest(
            this,
            task = RefreshBlock(this)
        )
    }
}
