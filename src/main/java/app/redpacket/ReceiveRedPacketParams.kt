/*
 * Serializable Gson payload naming a packet and its signature. The field chain is transient, so
 * both Gson and Java serialization leave it out.
 */
package app.redpacket

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReceiveRedPacketParams(
    val packetId: String,
    @SerializedName("redpacketSign")
    val redPacketSign: RedPacketSign,
    @Transient
    val chain: String
) : Serializable {

    data class RedPacketSign(
        val signature: String,
        val ty: Int = 1
    ) : Serializable
}
