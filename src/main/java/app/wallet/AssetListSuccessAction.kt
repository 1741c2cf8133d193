/*
 * Success callback that publishes a loaded coin list into the view model's coins.
 */
package app.wallet

import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.wallet.sdk.db.entity.Coin

internal class AssetListSuccessAction(
    private val viewModel: WalletViewModel
) : (List<Coin>) -> Unit {
    override fun invoke(coins: List<Coin>) {
        viewModel.coins.value = coins
    }
}
