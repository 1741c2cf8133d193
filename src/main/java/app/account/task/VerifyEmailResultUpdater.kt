/*
 * Publishes the email verification triple to resultLiveData, the same field the phone path writes,
 * so the latest write wins.
 */
package app.account.task

import com.bravarex.chat.account.ImportLocalAccountViewModel

internal class VerifyEmailResultUpdater(private val viewModel: ImportLocalAccountViewModel) : Function1<kotlin.Triple<kotlin.String?, kotlin.Int?, kotlin.String?>, kotlin.Unit> {
    override fun invoke(item: Triple<String?, Int?, String?>) {
        viewModel.resultLiveData.value = item
    }
}
