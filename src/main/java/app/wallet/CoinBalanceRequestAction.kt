/*
 * Configures a request scope to run CoinBalanceLoadCoroutine for the coin and pass the loaded coin
 * to CoinBalanceSuccessAction. Both of them write the same view model's walletSummary.
 */
package app.wallet

import request.RequestScope
import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.wallet.sdk.db.entity.Coin

internal class CoinBalanceRequestAction(
    private val viewModel: WalletViewModel,
    private val coin: Coin
) : (RequestScope) -> Unit {
    override fun invoke(requestScope: RequestScope) {
        requestScope.request(CoinBalanceLoadCoroutine(viewModel, coin)::invoke)
        requestScope.onSuccess(CoinBalanceSuccessAction(viewModel, coin))
    }
}
