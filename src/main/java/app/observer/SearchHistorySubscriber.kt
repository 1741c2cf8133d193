/*
 * Turns keywords sent to the view model's channel into saved search history, after debouncing and
 * discarding keywords that are no longer current.
 */
package app.observer

import com.bravarex.chat.search.SearchLocalViewModel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * 搜索
 */
class SearchHistorySubscriber(private val viewModel: SearchLocalViewModel) {

    @FlowPreview
    suspend fun subscribeHistoryEvent() {
        // A keyword passes debounce only if no newer one arrives within 1500 ms; collect suspends
        // until the channel closes or the caller is cancelled.
        viewModel.keywordChannel.receiveAsFlow().debounce<String>(timeoutMillis = 1500L).collect(
            object : KeywordFilterCollector(SearchHistoryRecorder(viewModel), viewModel) {}
        )
    }
}
