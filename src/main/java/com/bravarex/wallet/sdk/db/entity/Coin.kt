package com.bravarex.wallet.sdk.db.entity

import java.io.Serializable

/**
 * A coin or token the wallet holds on a chain.
 */
class Coin : Serializable {
    var chain: String? = null
    var platform: String? = null
    var treaty: String? = null
    var name: String? = null
    var nickname: String? = null
    var balance: String? = null
}
