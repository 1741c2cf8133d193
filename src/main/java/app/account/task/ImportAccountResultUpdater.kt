/*
 * After a successful import, sets messageLiveData to Unit, so observers learn only that the import
 * finished.
 */
package app.account.task

import com.bravarex.chat.account.ImportLocalAccountViewModel

internal class ImportAccountResultUpdater(private val viewModel: ImportLocalAccountViewModel) : Function1<kotlin.Unit, Unit> {
    override fun invoke(item: Unit) {
        viewModel.messageLiveData.value = item
    }
}
