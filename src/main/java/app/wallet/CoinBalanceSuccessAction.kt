/*
 * Success callback that rebuilds walletSummary from the loaded coin. It overwrites the summary
 * that CoinBalanceLoadCoroutine built from the coin passed in.
 */
package app.wallet

import app.summary.WalletSummary
import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.wallet.sdk.db.entity.Coin

internal class CoinBalanceSuccessAction(
    private val viewModel: WalletViewModel,
    private val coin: Coin
) : (Coin) -> Unit {
    override fun invoke(loadedCoin: Coin) {
        viewModel.walletSummary.value =
            loadedCoin.run {
                // It uses the same fields and the same "platform.name" format as the summary in
                // CoinBalanceLoadCoroutine.
                WalletSummary(
                    name,
                    address,
                    balance,
                    null,
                    "$platform.$name"
                )
            }
    }
}
