package com.bravarex.chat.router.redpacket

import com.alibaba.android.arouter.facade.template.IProvider
import walletdata.Transaction

interface RedPacketService : IProvider {
    /**
     * 归属平台
     */
    fun getPlatform(): String

    /**
     * This suspends, so call it from a coroutine while the transaction is sent.
     */
    suspend fun sendRedPacket(tx: Transaction): String
}
