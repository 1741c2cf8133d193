/*
 * Passes requests through the injected Apis, wrapping each one in apiCall so callers get its
 * result from a suspend function.
 */
package com.bravarex.wallet.sdk.repo

import com.bravarex.wallet.sdk.api.Apis
import com.bravarex.wallet.sdk.bean.Miner
import com.bravarex.wallet.sdk.bean.WithHold
import com.bravarex.wallet.sdk.net.apiCall

class OutRepository(private val apis: Apis) {

    /**
     * 矿机
     */
    suspend fun getMiner(name: String) = apiCall { apis.getMinerList(name) }

    /**
     * Forwards paltform and coinName unchanged, in the same order, to the matching Apis call.
     */
    suspend fun getWithHold(paltform: String, coinName: String) =
        apiCall { apis.getWithHold(paltform, coinName) }
}
