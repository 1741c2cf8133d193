package com.bravarex.wallet.sdk.db.entity

/** A tab of the add-coin screen: a chain and the coins on it. */
class AddCoinTabBean(val name: String, val items: ArrayList<Coin>?)
