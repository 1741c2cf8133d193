package app.redpacket

import java.io.Serializable

/** An address's share of a packet; received while it is still in the contract, not yet withdrawn to the wallet. */
class ReceiveRecord(val packetId: String, val amount: Long, val withdrawn: Boolean) : Serializable {
    fun isReceived() = !withdrawn
}
