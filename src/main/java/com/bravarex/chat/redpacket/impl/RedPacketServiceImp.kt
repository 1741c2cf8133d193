/*
 * Implements the routed red-packet service: it reports the current platform name and turns a
 * withdrawal request into a repository call. The request amount is scaled to a whole number, then
 * sent with the request's table name, its "redpacket" key and the stored address, and the
 * response's data is returned.
 */
package com.bravarex.chat.redpacket.impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.router.redpacket.RedPacketService
import config.AppConfig
import extensions.toPlatformName
import coin.CoinInfo as WithDrawRequest
import platform.Platform
import repository.RedPacketRepository
import app.file.NumberFormats as FormatUtils
import app.address.MiscUtils
import settings.AppSettings

@Route(path = "/red_packet/service")
class RedPacketServiceImp : RedPacketService {
    override fun init(context: Context?) {

    }

    /**
     * Koin is read when the service is built, but the repository is resolved only on first
     * withdrawal; NONE mode takes no lock.
     */
    private val repository: Lazy<RedPacketRepository> = MiscUtils.getKoin().let { koin ->
        lazy(LazyThreadSafetyMode.NONE) { koin.get<RedPacketRepository>() }
    }

    override fun getPlatform(): String = Platform.current.toPlatformName()

    override suspend fun withDrawRedPacket(request: WithDrawRequest): String {
        val r = request.run {
            /**
             * 提现金额换算成actualAmount
             */
            val actualAmount = amount().toBigDecimal().multiply(
                FormatUtils.decimalFormat.format(Integer.valueOf(AppConfig.amountScale)).toBigDecimal()
            ).toLong()
            // The toLong above drops any fraction left after scaling; a null settings address is
            // sent as an empty string.
            repository.value
                .withdraw(
                    MiscUtils.getTableName(this),
                    MiscUtils.qualifyKey(this, "redpacket"),
                    MiscUtils.getKoin().get<AppSettings>().address.orEmpty(),
                    actualAmount
                )
        }
        return r.data()
    }
}
