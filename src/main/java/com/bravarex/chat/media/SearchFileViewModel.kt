/*
 * Holds the search keyword and matching file messages as lazily created LiveData for the search
 * screen to observe.
 */
package com.bravarex.chat.media

import androidx.lifecycle.MutableLiveData
import app.chat.data.ChatMessage
import com.seltavex.architecture.mvvm.LoadingViewModel

class SearchFileViewModel : LoadingViewModel() {
    val keywordLiveData by lazy { MutableLiveData<String>() }
    val fileListLiveData by lazy { MutableLiveData<MutableList<ChatMessage>>() }
}
