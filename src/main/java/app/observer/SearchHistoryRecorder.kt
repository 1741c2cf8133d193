/*
 * Final collector that stores each received keyword as a search history entry, stamped with the
 * current epoch time in milliseconds.
 */
package app.observer

import app.chat.data.SearchHistory
import com.bravarex.chat.search.SearchLocalViewModel
import kotlinx.coroutines.flow.FlowCollector

class SearchHistoryRecorder(private val viewModel: SearchLocalViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.searchHistoryDao.saveHistory(SearchHistory(value, System.currentTimeMillis()))
    }
}
