/*
 * Success callback that copies a fetched list into the business view model's liveData for
 * observers.
 */
package app.account.task

import com.bravarex.chat.account.BusinessViewModel

internal class BusinessListUpdater(private val viewModel: BusinessViewModel) : Function1<List<Any?>, Unit> {
    override fun invoke(item: List<Any?>) {
        viewModel.liveData.value = item
    }
}
