package com.bravarex.wallet.sdk.bean

import java.io.Serializable

/** One transfer as the wallet shows it; status 0 pending, 1 done, -1 failed; value and fee in coin units. */
class Transactions(
    val txid: String? = null,
    val from: String? = null,
    val to: String? = null,
    val value: String? = null,
    val fee: String? = null,
    val note: String? = null,
    val blocktime: Long = 0,
    val height: Int = 0,
    val status: Int = 0,
) : Serializable {
    /** A page of a transfer list; [refresh] when it is the first page. */
    class TransactionPage(val refresh: Boolean, val list: List<Transactions>)
}
