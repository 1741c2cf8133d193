/*
 * Runs local keyword searches through SearchRepository and publishes their outcome in LiveData for
 * the search screens. searchKeywords cancels the previous search job and records the keyword. For
 * a non-empty keyword it also sends it on keywordChannel and stores a scope-3 page in
 * resultsLiveData, which filterResultsByType then slices by type. searchScoped fills either
 * scopedResult or chatLogs for the scoped screen. History rows are deleted through the chat
 * message search DAO.
 */
package com.bravarex.chat.search

import androidx.lifecycle.MutableLiveData
import app.chat.data.ChatMessage
import app.chat.data.MessageUtils
import app.chat.target.ChatTarget
import router.ARouterHelper
import app.chat.data.SearchHistory
import app.chat.target.SearchResult
import app.chat.target.SearchResult.SearchResultPage
import model.Group
import app.observer.SearchHistorySubscriber
import app.repository.GroupRepository
import app.repository.SearchRepository
import com.seltavex.architecture.mvvm.LoadingViewModel
import contact.ContactManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import prefs.DatabaseProvider

class SearchLocalViewModel(
        private val repository: SearchRepository,
        private val groupRepo: GroupRepository,
        internal val contactManager: ContactManager
) : LoadingViewModel() {

    val keywordsLiveData by lazy { MutableLiveData<String>() }

    val resultsLiveData by lazy { MutableLiveData<SearchResultPage>() }

    private val loadingLiveData by lazy { MutableLiveData<Pair<Boolean, Int>>() }

    private val errorLiveData by lazy { MutableLiveData<Pair<Int?, String?>>() }

    /**
     * Buffers up to 10 keywords; once it is full, the send in searchKeywords suspends until
     * something receives one.
     */
    internal val keywordChannel = Channel<String>(10)

    /**
     * Holds the latest searchKeywords coroutine so that the next call can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * Fetched from DatabaseProvider on every access; it is not cached in a field.
     */
    internal val searchHistoryDao
        get() = DatabaseProvider.getDatabase().chatMessageSearchDao()


    init {
        launch { SearchHistorySubscriber(this@SearchLocalViewModel).subscribeHistoryEvent() }
    }


    /**
     * These getters are aliases: keywords, searchKey and keyword all return the same
     * keywordsLiveData, and searchResult returns resultsLiveData.
     */
    val keywords get() = keywordsLiveData
    val searchKey get() = keywordsLiveData
    val keyword get() = keywordsLiveData
    val searchResult get() = resultsLiveData

    /** One category's results (scope 0 friends, 1 groups, 2 chat logs) on the scoped screen. */
    val scopedResult by lazy { MutableLiveData<List<SearchResult>?>() }

    /** One chat's matching messages on the scoped screen. */
    val chatLogs by lazy { MutableLiveData<List<ChatMessage>?>() }

    /** Searches [keywords] in one scope, or, given [target], in that chat's messages only. */
    fun searchScoped(keywords: String, scope: Int, target: ChatTarget?) = launch {
        keywordsLiveData.value = keywords
        // An empty keyword skips the repository and publishes null.
        val results = if (keywords.isEmpty()) null else repository.searchDataScoped(keywords, scope).results
        // Without a target the whole category list is published. With a target, only the messages
        // of the result whose address equals target.targetId are published, or an empty list if
        // none matches.
        if (target == null) scopedResult.value = results
        else chatLogs.value = results?.let { r -> r.find { it.address == target.targetId }?.messages ?: emptyList() }
    }

    /** Opens the chat at [message]. */
    fun openChatLog(message: ChatMessage) {
        // Passes the channel type, the message's target id and its msgId, so the chat opens at
        // that message.
        ARouterHelper.getInstance().build("/main/chat").withInt("channelType", message.channelType)
            .withString("address", MessageUtils.targetId(message)).withString("fromMsgId", message.msgId).navigation()
    }

    fun search(keywords: String) = searchKeywords(keywords)

    fun searchResults(type: Int) = filterResultsByType(type)

    fun getResultList(type: Int) = filterResultsByType(type)

    fun deleteHistory(item: SearchHistory) = launch { searchHistoryDao.deleteHistory(item) }

    fun clear() = launch { searchHistoryDao.clearHistory() }

    fun searchKeywords(keywords: String): Job {
        // Cancelling first stops an earlier search that is still suspended from writing its page
        // after this newer one.
        searchJob?.cancel()
        return launch {
            keywordsLiveData.value = keywords
            if (keywords.isEmpty()) {
                // An empty keyword publishes a page with null results and never reaches the
                // channel or the repository.
                resultsLiveData.value = SearchResultPage(keywords, null)
                return@launch
            }
            keywordChannel.send(keywords)
            // Scope 3 here differs from the 0–2 single-category scopes of searchScoped; the
            // fragment splits this one page by type.
            resultsLiveData.value = repository.searchDataScoped(keywords, 3)
        }.also { searchJob = it }
    }

    /**
     * Type 3 matches every result type.
     */
    fun filterResultsByType(type: Int): List<SearchResult>? = resultsLiveData.value?.results?.run {
        // Null when no page or no results are stored. Otherwise a new list is built: with types
        // [0,1,1,2], type 1 yields the two type-1 entries and type 3 yields all four.
        val result = ArrayList<SearchResult>()
        forEach {
            if (type == it.type || type == 3) {
                result.add(it)
            }
        }
        result
    }


    suspend fun getGroupInfo(groupId: Long): Group? {
        // The local group is used only to find its server address. If the group, its server or the
        // address is missing, the result is null without a remote call. Otherwise the inner return
        // leaves the function with dataOrNull of the repository result.
        return DatabaseProvider.getDatabase().groupDao().getGroup(groupId)?.server?.address?.let {
            return groupRepo.getGroupInfo(it, groupId, 0).dataOrNull()
        }
    }

}
