package com.bravarex.wallet.sdk.utils

import java.util.concurrent.ConcurrentHashMap

/** The SDK's key-value cache (first pages of transfer lists), for the process's life. */
object MMkvUtil {
    private val values = ConcurrentHashMap<String, String>()

    fun encode(key: String, value: String) {
        values[key] = value
    }

    fun decodeString(key: String): String? = values[key]
}
