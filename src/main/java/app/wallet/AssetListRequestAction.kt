/*
 * Configures a request scope that runs NftUnsupportedCoroutine as its request and hands a
 * successful coin list to AssetListSuccessAction.
 */
package app.wallet

import request.RequestScope
import com.bravarex.chat.wallet.ui.WalletViewModel

internal class AssetListRequestAction(
    private val viewModel: WalletViewModel
) : (RequestScope) -> Unit {
    override fun invoke(requestScope: RequestScope) {
        requestScope.request(NftUnsupportedCoroutine()::invoke)
        requestScope.onSuccess(AssetListSuccessAction(viewModel))
    }
}
