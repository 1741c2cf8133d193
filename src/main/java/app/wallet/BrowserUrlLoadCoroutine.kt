/*
 * Fetches BWallet's browser URL for the given platform and stores it in the view model's
 * selectedAddress.
 */
package app.wallet

import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.wallet.sdk.BWallet

internal class BrowserUrlLoadCoroutine(
    private val viewModel: WalletViewModel,
    private val platform: String
) {
    suspend operator fun invoke() {
        viewModel.selectedAddress.value =
            BWallet.get().getBrowserUrl(platform)
    }
}
