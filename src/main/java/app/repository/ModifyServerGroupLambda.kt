/*
 * Implements a suspend function type, so it can be passed as a block; invoking it forwards
 * groupInfo to syncGroupInfo.
 */
package app.repository

import com.bravarex.chat.core.data.bean.ServerGroupInfo
import result.Result

class ModifyServerGroupLambda(
    private val repository: ContractRepository,
    private val groupInfo: List<ServerGroupInfo>
) : suspend () -> Result<String> {
    override suspend fun invoke() =
        repository.dataSource.syncGroupInfo(groupInfo)
}
