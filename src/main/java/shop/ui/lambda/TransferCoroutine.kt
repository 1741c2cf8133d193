/*
 * Sends a wallet transfer at the default fee, signed with the private key of the logged-in key
 * pair, and wraps what GoWallet returns in Result.Success.
 */
package shop.ui.lambda

import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.utils.GoWallet
import com.sylerix.shop.ui.ShopViewModel
import fee.FeeConfig
import result.Result

/**
 * 转账协程
 *
 * 业务逻辑：把 [amount] 个 [coin] 转到商城帐号 [to]，由当前帐号的私钥签名（同钱包的转账），返回交易哈希
 */
suspend fun transferCoroutine(model: ShopViewModel, to: String, coin: Coin, amount: Double): Result<String> {
    return try {
        Result.Success(GoWallet.transfer(coin, to, amount, FeeConfig.DEFAULT_FEE, "", model.delegate.loginInfo.keyPair.privateKey))
    } catch (e: Exception) {
        Result.Failure(e)
    }
}
