/*
 * Extension that creates a new Coin and sets each listed field from the receiver. It uses setter
 * methods for netId, address and pWallet.
 */
package app.wallet

import com.bravarex.wallet.sdk.db.entity.Coin

fun Coin.copyAsAnother() = Coin().also { newCoin ->
    newCoin.setNetId(netId)
    newCoin.setAddress(address)
    newCoin.balance = balance
    newCoin.chain = chain
    newCoin.platform = platform
    newCoin.name = name
    newCoin.nickname = nickname
    newCoin.optionalName = optionalName
    newCoin.treaty = treaty
    newCoin.status = status
    newCoin.icon = icon
    newCoin.sort = sort
    newCoin.rmb = rmb
    newCoin.setpWallet(getpWallet())
}
