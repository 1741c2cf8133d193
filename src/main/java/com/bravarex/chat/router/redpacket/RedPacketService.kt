package com.bravarex.chat.router.redpacket

import com.alibaba.android.arouter.facade.template.IProvider
import asset.WithdrawAsset

interface RedPacketService : IProvider {
    /**
     * 归属平台
     */
    fun getPlatform(): String

    /**
     * Takes [asset] back from the red-packet contract to the wallet; suspends while the request is sent.
     */
    suspend fun withdraw(asset: WithdrawAsset): String
}
