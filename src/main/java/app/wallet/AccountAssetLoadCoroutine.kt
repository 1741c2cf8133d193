/*
 * Loads the red-packet assets for the view model's address from BWallet. It keeps only the coins
 * whose platform matches the current red-packet service's platform, converts them to CoinInfo
 * items and publishes the list in withdrawableAssets.
 */
package app.wallet

import coin.CoinInfo as AssetItem
import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.wallet.sdk.BWallet

internal class AccountAssetLoadCoroutine(
    private val viewModel: WalletViewModel
) {
    suspend operator fun invoke() {
        // With a null address the published list is empty.
        viewModel.withdrawableAssets.value =
            viewModel.address?.let { addr ->
                val assets =
                    BWallet.get().getRedPacketAssets(addr)
                assets.filter {
                    it.platform == viewModel.redPacketService.value?.getPlatform()
                }.map { coin ->
                    val nickname = coin.nickname
                    // A BTY-chain coin on a platform other than "bty" is relabelled: chain "BTY"
                    // with platform "x" becomes "user.p.x". Any other coin keeps its chain.
                    val chain = when (coin.chain == "BTY" && coin.platform != "bty") {
                        true -> "user.p.${coin.platform}"
                        else -> coin.chain
                    }
                    // For those relabelled coins, treaty "2" marks the main coin; otherwise a coin
                    // is main when its name equals its chain.
                    val mainCoin = when (coin.chain == "BTY" && coin.platform != "bty") {
                        true -> coin.treaty == "2"
                        else -> coin.name == coin.chain
                    }
                    val name = coin.name ?: ""
                    val amount = coin.balance ?: ""
                    AssetItem(nickname, chain, mainCoin, name, amount, 4)
                }
            } ?: emptyList()
    }
}
