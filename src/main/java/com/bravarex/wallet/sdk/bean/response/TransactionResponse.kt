package com.bravarex.wallet.sdk.bean.response

import com.bravarex.wallet.sdk.bean.Transactions

/** A page of transfers as the wallet caches it. */
class TransactionResponse(val result: List<Transactions>?)
