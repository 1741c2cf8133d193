/*
 * Puts the coin's current fields into walletSummary at once, then asks BWallet for the coin's
 * balance and wraps the returned coin in Result.Success.
 */
package app.wallet

import result.Result
import app.summary.WalletSummary
import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin

internal class CoinBalanceLoadCoroutine(
    private val viewModel: WalletViewModel,
    private val coin: Coin
) {
    suspend operator fun invoke(): Result<Coin> {
        viewModel.walletSummary.value =
            coin.run {
                // The last field joins platform and name with a dot, so platform "btc" and name
                // "USDT" give "btc.USDT".
                WalletSummary(
                    name,
                    address,
                    balance,
                    null,
                    "$platform.$name"
                )
            }
        val loadedCoin = BWallet.get().getCoinBalance(coin, true)
        return Result.Success(loadedCoin)
    }
}
