/*
 * Passes a keyword downstream only while it still equals the view model's current keywords,
 * dropping stale values.
 */
package app.observer

import com.bravarex.chat.search.SearchLocalViewModel
import kotlinx.coroutines.flow.FlowCollector

open class KeywordFilterCollector(private val downstream:FlowCollector<String>, private val viewModel: SearchLocalViewModel) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Example: "ab" passes only while keywords holds "ab"; a null current value blocks every
        // emission.
        if (value == viewModel.keywords.value) {
            downstream.emit(value)
        }
    }
}
