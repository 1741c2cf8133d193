package app.redpacket

import java.io.Serializable

/**
 * A red packet; [expireTime] is in seconds, Long.MAX_VALUE for one that never expires.
 */
class RedPacketDetail(val packetId: String, val expireTime: Long) : Serializable
