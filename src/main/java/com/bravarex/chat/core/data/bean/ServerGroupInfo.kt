package com.bravarex.chat.core.data.bean

import java.io.Serializable

/** One of the account's chat servers as the contract lists it (GetServerGroup). */
data class ServerGroupInfo(
    val id: String,
    val name: String,
    val host: String,
) : Serializable {
    /** GetServerGroup's reply: the account's servers. */
    data class Detail(val items: List<ServerGroupInfo>?) : Serializable
}
