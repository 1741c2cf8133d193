/*
 * Success callback that posts the fetched account list into the view model's stateLiveData,
 * replacing any earlier list.
 */
package app.account.task

import com.bravarex.chat.account.ImportLocalAccountViewModel
import entity.AccountInfo

internal class ImportAccountListUpdater(private val viewModel: ImportLocalAccountViewModel) : Function1<MutableList<AccountInfo>, kotlin.Unit> {
    override fun invoke(item: MutableList<AccountInfo>) {
        viewModel.stateLiveData.value = item
    }
}
