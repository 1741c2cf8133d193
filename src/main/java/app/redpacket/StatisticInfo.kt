/*
 * Serializable red-packet statistics record holding counts, a Long sum, an operation code and two
 * nullable lists.
 */
package app.redpacket

import java.io.Serializable

data class StatisticInfo(
    val totalCount: Int,
    val sum: Long,
    val count: Int,
    val operation: Int,
    val receiveRecords: List<ReceiveRecordItem>?,
    val redPackets: List<RedPacketDetail>?
) : Serializable
