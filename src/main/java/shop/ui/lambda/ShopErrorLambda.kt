/*
 * Handles a failed request by clearing primaryLiveData to an empty string and ignoring the error
 * itself.
 */
package shop.ui.lambda

import com.sylerix.shop.ui.ShopViewModel

/**
 * 商店错误处理Lambda
 *
 * 业务逻辑：清空主LiveData
 */
class ShopErrorLambda(private val model: ShopViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.primaryLiveData.value = ""
    }
}
