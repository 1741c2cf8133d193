/*
 * Fetches the shop address from the repository for the delegate's address, using an empty string
 * if that address is null.
 */
package shop.ui.lambda

import result.Result
import com.sylerix.shop.ui.ShopViewModel

/**
 * 获取商店地址协程
 *
 * 业务逻辑：从仓库获取商店地址
 */
suspend fun getShopAddressCoroutine(model: ShopViewModel): Result<String> {
    return model.repository.getShopAddress(
        model.delegate.address.orEmpty()
    )
}
