package app.redpacket

import java.io.Serializable

/**
 * A red packet; [expireTime] is in seconds, Long.MAX_VALUE for one that never expires.
 */
class RedPacketDetail(val packetId: String, val expireTime: Long) : Serializable {
    /** 1 open, 2 all claimed, 3 refunded, 4 expired. */
    var status: Int = 1

    /** Who sent it. */
    var owner: String? = null

    /** The packet's whole amount (1e-8 units) and its number of shares. */
    var amount: Long = 0
    var count: Int = 0

    fun id() = packetId

    /** Its key in PrefsStore (RedPacketPrefsKeys). */
    fun key() = packetId

    fun address() = owner

    companion object {
        val EMPTY = RedPacketDetail("", Long.MAX_VALUE)
    }
}
