/*
 * Wires a RequestScope to run transferCoroutine with the recipient, coin and amount captured at
 * construction. The resulting string goes to secondaryLiveData through ShopLiveDataUpdateLambda.
 */
package shop.ui.lambda

import com.bravarex.wallet.sdk.db.entity.Coin
import request.RequestScope
import com.sylerix.shop.ui.ShopViewModel

/**
 * 转账请求块Lambda
 *
 * 业务逻辑: 与ShopRequestBlock结构相同,但success回调为简单LiveData更新(无setting写入),
 *           且不设置错误回调
 */
class TransferRequestBlock(
    private val model: ShopViewModel, private val to: String, private val coin: Coin, private val amount: Double
) : (RequestScope) -> Unit {
    /**
     * Each invoke registers the request again with the same captured values.
     */
    override fun invoke(scope: RequestScope) {
        scope.onRequest { transferCoroutine(model, to, coin, amount) }
        scope.onSuccess(ShopLiveDataUpdateLambda(model))
    }
}
