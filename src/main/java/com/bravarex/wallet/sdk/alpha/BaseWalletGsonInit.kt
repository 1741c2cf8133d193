package com.bravarex.wallet.sdk.alpha

import com.google.gson.Gson

/**
 * Created on first use and shared by every wallet function here.
 */
internal val gson by lazy {
    Gson()
}
