/*
 * Retrofit endpoint that posts a string map to the shop address path with SHOP domain and type
 * headers.
 */
package app.shop

import app.net.ApiResult
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 商城地址 API
 */
interface ShopAddressApi {

    @Headers(
        "Domain-Name: SHOP",
        "type: 2"
    )
    @POST("/mall/user/without/getAddress")
    suspend fun fetchAddress(
        @Body request: Map<String, String>
    ): ApiResult<String>

}
