package com.bravarex.chat.core.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One of the account's chat servers as the contract lists it (GetServerGroup). In an update
 * (chat.CreateRawUpdateServerGroupTx) [type] says what to do with it: 1 add, 2 delete, 3 edit.
 */
data class ServerGroupInfo(
    val id: String,
    val type: Int,
    val name: String,
    @SerializedName("host") val address: String,
) : Serializable {
    /** Its connection state as the server list last drew it. */
    var status: Int = 0

    /** GetServerGroup's reply: the account's servers. */
    data class Detail(val items: List<ServerGroupInfo>?) : Serializable
}
