/*
 * Subclassing TypeToken keeps GoResponse<Transactions> visible to Gson despite generic type
 * erasure.
 */
package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.bean.Transactions
import com.bravarex.wallet.sdk.net.GoResponse
import com.google.gson.reflect.TypeToken

class TransactionResponseType : TypeToken<GoResponse<Transactions>>()
