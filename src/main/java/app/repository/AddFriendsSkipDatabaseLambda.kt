/*
 * Forwards the addresses, a fixed 1 and the groups unchanged to the data source's createGroup.
 */
package app.repository

/**
 * 添加联系人，跳过数据库更新
 */
class AddFriendsSkipDatabaseLambda(
    private val repository: ContractRepository,
    private val address: List<String?>,
    private val groups: List<String>
) {
    suspend operator fun invoke() =
        repository.dataSource.createGroup(address, 1, groups)
}
