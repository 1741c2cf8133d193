package datasource

import app.chat.target.SendMessageParams
import app.chat.target.UserAddress
import app.remote.contract.ContractApi
import app.transaction.source.GroupApi
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.core.data.bean.UserResult
import contract.ContractRequest
import contract.apiCall2
import result.Result

/**
 * The "chat" contract on the CONTRACT host (a Chain33 node): the lookups are Chain33.Query calls with the
 * signed [SendMessageParams]; the updates make the raw transactions (hex) that TransactionSource signs and sends.
 */
class NetTransactionDataSource(private val api: ContractApi) : GroupApi {
    private fun query(params: SendMessageParams) = ContractRequest("2.0", 1, "Chain33.Query", listOf(params))

    private suspend fun createRaw(method: String, params: Map<String, Any>): Result<String> =
        apiCall2 { api.sendStringRequest(ContractRequest("2.0", 1, method, listOf(params))) }

    override suspend fun getUserStatus(params: SendMessageParams) = apiCall2 { api.sendAddressRequest(query(params)) }

    override suspend fun getUserPermission(params: SendMessageParams) = apiCall2 { api.sendAddressRequest(query(params)) }

    override suspend fun fetchUser(params: SendMessageParams): Result<UserResult> = apiCall2 { api.sendUserRequest(query(params)) }

    override suspend fun getGroupMemberInfo(params: SendMessageParams) = apiCall2 { api.sendServerGroupRequest(query(params)) }

    /** Adds (type 1) or deletes (type 2) friends, in the friend [extra] groups. */
    override suspend fun createGroup(members: List<String?>, type: Int, extra: List<String>) = createRaw(
        "chat.CreateRawUpdateFriendTx",
        mapOf("friends" to members.map { mapOf("friendAddress" to it, "type" to type, "groups" to extra) })
    )

    /** Blocks (type 1) or unblocks (type 2) users. */
    override suspend fun inviteMembers(ids: List<String?>, type: Int) = createRaw(
        "chat.CreateRawUpdateBlockTx", mapOf("list" to ids.map { mapOf("targetAddress" to it, "type" to type) })
    )

    /** Adds (type 1), deletes (2) or edits (3) server groups, each as these four keys (as NetUserDataSource sends them). */
    override suspend fun syncGroupInfo(groups: List<ServerGroupInfo>) = createRaw(
        "chat.CreateRawUpdateServerGroupTx",
        mapOf("groups" to groups.map { mapOf("id" to it.id, "type" to it.type, "name" to it.name, "value" to it.address) })
    )
}
