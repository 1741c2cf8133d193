package repository

class RedPacketRepository(val api: RedPacketDataSource) {
    suspend fun fetchRedPacketDetail(packetId: String) = api.fetchRedPacketDetail(packetId)

    /** Takes the claimed [amount] out of the contract into the wallet account of [scope]. */
    suspend fun submitClaim(scope: String, key: String, channelId: String, amount: Long) = api.withdraw(amount)

    /** Moves the refunded [amount] back to the wallet. */
    suspend fun transfer(transactorKey: String, key: String, address: String?, amount: Long) = api.withdraw(amount)

    suspend fun fetchStatistic(address: String, operation: Int, startTime: Long, endTime: Long, packetId: String) =
        api.fetchStatistic(address, operation, startTime, endTime, packetId)

    suspend fun withdraw(table: String, key: String, userId: String, amount: Long) = api.withdraw(amount)
}
