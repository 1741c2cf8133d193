@file:JvmName("CoinExtKt")
package com.bravarex.wallet.sdk.utils

import com.bravarex.wallet.sdk.db.entity.Coin

/** The symbol the node keeps a coin's account under: the chain's coin, or the token's name. */
fun Coin.getTokenSymbol(): String = name.orEmpty()
