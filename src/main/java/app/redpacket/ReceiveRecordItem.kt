package app.redpacket

import java.io.Serializable

/** One share claimed from a packet: who took it ([address]) and how much (1e-8 units). */
class ReceiveRecordItem(val packetId: String, val address: String, val amount: Long) : Serializable
