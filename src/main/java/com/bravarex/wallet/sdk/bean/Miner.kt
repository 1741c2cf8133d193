package com.bravarex.wallet.sdk.bean

/** A chain's recommended fees. */
class Miner(val low: String?, val average: String?, val high: String?)
