/*
 * Forwards the addresses and a fixed 1 unchanged to the data source's inviteMembers.
 */
package app.repository

/**
 * 拉黑用户，跳过数据库更新
 */
class BlockUserSkipDatabaseLambda(
    private val repository: ContractRepository,
    private val address: List<String?>
) {
    suspend operator fun invoke() =
        repository.dataSource.inviteMembers(address, 1)
}
