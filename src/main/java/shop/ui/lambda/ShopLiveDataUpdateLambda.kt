/*
 * Publishes each received string to secondaryLiveData, such as a transfer result passed in by
 * TransferRequestBlock.
 */
package shop.ui.lambda

import com.sylerix.shop.ui.ShopViewModel

/**
 * 商店LiveData更新Lambda
 *
 * 业务逻辑：更新次要LiveData
 */
class ShopLiveDataUpdateLambda(private val model: ShopViewModel) : (String) -> Unit {
    override fun invoke(data: String) {
        model.secondaryLiveData.value = data
    }
}
