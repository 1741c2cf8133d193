/*
 * Builds the list a contact picker shows, choosing between search results, sessions and contacts
 * by search mode and by the bits of getPageSize(). AppSettings members go to the given delegate.
 */
package com.bravarex.chat.vm

import settings.AppSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.bravarex.chat.core.data.ChatDatabase
import com.seltavex.architecture.mvvm.LoadingViewModel
import app.chat.forward.ForwardContact
import prefs.DatabaseProvider
import sorting.PriorityComparator
import sorting.StatusComparator
import app.chat.vm.contactListFlow
import app.chat.vm.contactSearchFlow
import app.chat.vm.SessionListCoroutine

abstract class ContactSelectViewModel(delegate: AppSettings) : LoadingViewModel(), AppSettings by delegate {


    val searchModel by lazy { PriorityComparator() }

    val contactModelLazy by lazy { StatusComparator() }

    open fun getPageSize() = 7

    /**
     * Looked up from DatabaseProvider on every access instead of being kept.
     */
    val database: ChatDatabase get() = DatabaseProvider.getDatabase()

    /**
     * Read only when inSearchLiveData changes, so it must be set before search is switched on.
     * Changing it alone does not run the search again.
     */
    var searchKeyword: String = ""

    val inSearchLiveData = MutableLiveData<Boolean>().apply {
        value = false
    }

    val contactItemsLiveData: LiveData<List<ForwardContact>> = inSearchLiveData.switchMap { inSearch ->
        when {
            inSearch -> {
                liveData { contactSearchFlow(this@ContactSelectViewModel, searchKeyword) }.map {
                    // Search results whose getType() is 0 become kind 2, and all others become
                    // kind 3.
                    it.map { contact ->
                        ForwardContact(if (contact.getType() == 0) 2 else 3, contact)
                    }
                }
            }
            // Parsed as (getPageSize() and 4) != 0. The default 7 gives 4, so sessions are shown;
            // an override returning 3 gives 0 and falls through to contacts.
            getPageSize() and 4 != 0 -> {
                liveData { SessionListCoroutine(this@ContactSelectViewModel).run(this) }.map {
                    it.map { session ->
                        ForwardContact(1, session)
                    }
                }
            }
            else -> {
                liveData { contactListFlow(this@ContactSelectViewModel) }
            }
        }
    }
}
