package com.bravarex.chat.router.core

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * An ARouter provider, so callers depend on this interface, not an implementation.
 */
interface CoreService : IProvider {
    fun buildUrl(params: MutableMap<String, String>): String

    fun getToken(): String

    fun readBytes(clear: Boolean): ByteArray?

    fun writeBytes(bytes: ByteArray)

    fun release()
}
