/*
 * ARouter provider contract for building and parsing byte-array auth payloads, signing parameter
 * maps and restarting the service.
 */
package com.bravarex.chat.router.core

import com.alibaba.android.arouter.facade.template.IProvider

interface CoreService : IProvider {
    fun buildAuth(isReconnect: Boolean): ByteArray

    fun parseAuthReply(payload: ByteArray)

    fun restartService()

    fun sign(params: Map<String, String>): String

    fun getSign(): String
}
