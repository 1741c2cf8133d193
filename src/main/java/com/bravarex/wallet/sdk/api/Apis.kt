package com.bravarex.wallet.sdk.api

import com.bravarex.wallet.sdk.bean.Miner
import com.bravarex.wallet.sdk.bean.WithHold
import com.bravarex.wallet.sdk.net.HttpResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/** The wallet backend's calls, on the app's WALLET host. */
interface Apis {
    /** A chain's recommended fees. */
    @Headers("Domain-Name: WALLET")
    @GET("interface/fees/recommended")
    suspend fun getMinerList(@Query("name") name: String): HttpResult<Miner>

    @Headers("Domain-Name: WALLET")
    @GET("interface/fee/withhold")
    suspend fun getWithHold(@Query("platform") platform: String, @Query("coinname") coinName: String): HttpResult<WithHold>
}
