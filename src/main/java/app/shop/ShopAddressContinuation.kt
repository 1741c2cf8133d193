/*
 * Puts the address into the outAddress request field and calls fetchAddress.
 */
package app.shop

import app.net.ApiResult

suspend fun fetchShopAddress(api: ShopAddressApi, outAddress: String): ApiResult<String> {
    val request = mapOf("outAddress" to outAddress)
    return api.fetchAddress(request)
}
