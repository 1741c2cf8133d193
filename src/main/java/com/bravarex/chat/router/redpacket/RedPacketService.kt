package com.bravarex.chat.router.redpacket

import com.alibaba.android.arouter.facade.template.IProvider
import coin.CoinInfo as WithDrawRequest

interface RedPacketService : IProvider {
    /**
     * 归属平台
     */
    fun getPlatform(): String

    /**
     * Takes [request]'s balance back from the red-packet contract to the wallet; suspends while the request is sent.
     */
    suspend fun withDrawRedPacket(request: WithDrawRequest): String
}
