/*
 * Implements RedPacketDataSource over the red-packet contract. Every call is a JSON-RPC 2.0
 * request to redpacket.<method> with a single params object. Reads (detail, record, statistic) go
 * straight through apiCall2. Writes ask CreateRawTransaction for a raw transaction of an action,
 * then hand that call to transactionSource.
 */
package remote

import api.RedPacketService
import app.redpacket.ReceiveRedPacketParams
import app.transaction.source.TransactionSource
import contract.ContractRequest
import contract.apiCall2
import repository.RedPacketDataSource

class RedPacketDataSourceImpl(private val transactionSource: TransactionSource, private val service: RedPacketService) : RedPacketDataSource {
    /**
     * Wraps params in a one-element list with id 1, so request("GetReceiveRecord", map) calls
     * redpacket.GetReceiveRecord.
     */
    private fun request(method: String, params: Any) = ContractRequest("2.0", 1, "redpacket.$method", listOf(params))

    override suspend fun fetchRedPacketDetail(packetId: String) =
        apiCall2 { service.detail(request("GetRedPacketInfo", mapOf("packetId" to packetId))) }

    override suspend fun queryReceiveRecord(address: String, packetId: String) =
        apiCall2 { service.record(request("GetReceiveRecord", mapOf("address" to address, "packetId" to packetId))) }

    private suspend fun send(action: String, payload: Any) =
        transactionSource { apiCall2 { service.rawTx(request("CreateRawTransaction", mapOf("actionName" to action, "payload" to payload))) } }

    /**
     * The claim's payload is the params object exactly as given.
     */
    override suspend fun claimRedPacket(params: ReceiveRedPacketParams) = send("claim", params)

    override suspend fun withdraw(amount: Long) = send("withdraw", mapOf("amount" to amount))

    override suspend fun fetchStatistic(address: String, operation: Int, startTime: Long, endTime: Long, packetId: String) =
        apiCall2 { service.statistic(request("GetStatistic", mapOf("address" to address, "operation" to operation,
            "startTime" to startTime, "endTime" to endTime, "packetId" to packetId))) }

    /**
     * Builds and sends the refund action for packetId through send.
     */
    override suspend fun fetchStatus(packetId: String) = send("refund", mapOf("packetId" to packetId))
}
