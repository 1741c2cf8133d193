/*
 * When invoked, it only sets the view model's balanceVisible flag to true.
 */
package app.wallet

import com.bravarex.chat.wallet.ui.WalletViewModel

internal class ChainAssetCheckCoroutine(
    private val viewModel: WalletViewModel
) {
    suspend operator fun invoke() {
        viewModel.balanceVisible.value = true
    }
}
