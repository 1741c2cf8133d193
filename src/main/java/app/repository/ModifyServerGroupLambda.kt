package app.repository

import com.bravarex.chat.core.data.bean.ServerGroupInfo

class ModifyServerGroupLambda(
    private val repository: ContractRepository,
    private val groupInfo: List<ServerGroupInfo>
) {
    /**
     * The whole list goes in one call; an empty list is passed on too.
     */
    suspend operator fun invoke() =
        repository.dataSource.syncGroupInfo(groupInfo)
}
