package coins

import com.bravarex.wallet.sdk.db.entity.Coin

/** The coins a new wallet starts with: the BTY chain's own coin. */
object DefaultCoins {
    val LIST: List<Coin>
        get() = listOf(Coin().apply { chain = "BTY"; platform = "bty"; name = "BTY"; nickname = "BTY"; treaty = "1" })
}
