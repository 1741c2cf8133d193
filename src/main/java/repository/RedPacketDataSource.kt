package repository

import app.redpacket.ReceiveRecord
import app.redpacket.ReceiveRedPacketParams
import app.redpacket.RedPacketDetail
import result.Result

interface RedPacketDataSource {
    suspend fun fetchRedPacketDetail(packetId: String): Result<RedPacketDetail>
    suspend fun queryReceiveRecord(address: String, packetId: String): Result<ReceiveRecord>
    /** Sends the claim; gives its transaction hash. */
    suspend fun claimRedPacket(params: ReceiveRedPacketParams): Result<String>
    /** Moves [amount] from the contract to the wallet; gives the transaction hash. */
    suspend fun withdraw(amount: Long): Result<String>
    /** Sends the refund of the packet's rest (after its expiry); gives the transaction hash. */
    suspend fun fetchStatus(packetId: String): Result<String>
    /** The shares [address] received (operation 0), the packets it sent (1), or the shares of [packetId] (2). */
    suspend fun fetchStatistic(address: String, operation: Int, startTime: Long, endTime: Long, packetId: String): Result<app.redpacket.StatisticInfo>
}
