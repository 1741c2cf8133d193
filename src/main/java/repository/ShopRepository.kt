package repository

import app.shop.ShopAddressApi
import app.shop.fetchShopAddress
import exception.ApiException
import result.Result

/** The shop backend (the SHOP host). */
class ShopRepository(private val api: ShopAddressApi) {
    /** The shop account bound to [outAddress]; empty when none is bound. */
    suspend fun getShopAddress(outAddress: String): Result<String> = try {
        val reply = fetchShopAddress(api, outAddress)
        if (reply.isSuccess()) Result.Success(reply.data.orEmpty()) else Result.Failure(ApiException(reply.code, reply.message))
    } catch (e: Exception) {
        Result.Failure(e)
    }
}
