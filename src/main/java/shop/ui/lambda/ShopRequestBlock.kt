/*
 * Wires a RequestScope for the shop address: the request runs getShopAddressCoroutine, success
 * goes to ShopTextUpdateLambda, and failure goes to ShopErrorLambda.
 */
package shop.ui.lambda

import request.RequestScope
import com.sylerix.shop.ui.ShopViewModel

/**
 * 商店请求块Lambda
 *
 * 业务逻辑：
 * 1. 设置请求函数
 * 2. 设置成功回调
 * 3. 设置错误回调
 */
class ShopRequestBlock(private val model: ShopViewModel) : (RequestScope) -> Unit {
    override fun invoke(scope: RequestScope) {
        scope.onRequest { getShopAddressCoroutine(model) }
        scope.onSuccess(ShopTextUpdateLambda(model))
        scope.onError(ShopErrorLambda(model))
    }
}
