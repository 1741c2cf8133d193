/*
 * Asks the wallet SDK for one chain's recommended fee and publishes the result, or null when none
 * comes back, to the view model's minerInfo.
 */
package app.wallet

import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.wallet.sdk.BWallet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class RecommendedFeeCoroutine(
    private val chain: String,
    private val model: WalletViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val ret = BWallet.get().getRecommendedFee(chain)

        // A missing Job counts as active, so the value is still written.
        if (scope.coroutineContext[Job]?.isActive != false) {
            if (ret != null) {
                model.minerInfo.value = ret
            } else {
                model.minerInfo.value = null
            }
        }
    }
}
