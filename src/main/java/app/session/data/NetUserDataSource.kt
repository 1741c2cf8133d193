/*
 * Implements UserDataSource on top of a ContractApi. The two upload methods each build a version
 * "2.0", id 1 ContractRequest naming a chat transaction-creation method, with a single map as its
 * only parameter, and send it through apiCall2 inside the injected transaction block. getUserInfo
 * sends a Chain33.Query request outside any transaction block and turns the reply into a UserInfo
 * through its builder.
 */
package app.session.data

import app.chat.target.SendMessageParams
import app.remote.contract.ContractApi
import result.Result
import app.transaction.source.TransactionSource
import user.UserDataSource
import user.UserInfo
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import contract.ContractRequest
import contract.apiCall2

class NetUserDataSource constructor(val api: ContractApi, private val transaction: TransactionSource) : UserDataSource {

    override suspend fun uploadServerGroups(groupInfo: List<ServerGroupInfo>): Result<String> {
        return transaction {
            // Each ServerGroupInfo becomes one map, with its address sent under the "value" key,
            // and the whole list sits under "groups".
            val map = mapOf("groups" to groupInfo.map { info ->
                mapOf(
                        "id" to info.id,
                        "type" to info.type,
                        "name" to info.name,
                        "value" to info.address
                )
            })
            val request = ContractRequest("2.0", 1, "chat.CreateRawUpdateServerGroupTx", listOf(map))
            apiCall2 { api.sendStringRequest(request) }
        }
    }

    override suspend fun uploadFields(fields: List<Field>): Result<String> {
        return transaction {
            // Fields are placed under "fields" as given, with no per-field mapping, unlike the
            // server groups above.
            val map = mapOf("fields" to fields)
            val request = ContractRequest("2.0", 1, "chat.CreateRawUpdateUserTx", listOf(map))
            apiCall2 { api.sendTextRequest(request) }
        }
    }

    override suspend fun getUserInfo(address: String, chainId: String, query: SendMessageParams): Result<UserInfo> {
        val result = apiCall2 { api.sendUserRequest(ContractRequest("2.0", 1, "Chain33.Query", listOf(query))) }
        // Only a success reply is mapped; any other result returns a Failure carrying the same
        // error.
        return when (result) {
            is Result.Success -> {
                val info = result.data
                val builder = UserInfo.UserInfoBuilder(address)
                // A null server list becomes empty, and ids are compared as integers, so "10"
                // sorts after "9"; an id that is not an integer makes toInt throw
                // NumberFormatException.
                val servers = info.chatServers.orEmpty()
                        .sortedWith(Comparator { o1, o2 -> compareValues(o1.id.toInt(), o2.id.toInt()) })
                        .toList()
                builder.setServers(servers)
                val chainFields = mutableMapOf<String, String>()
                // Names must match exactly, and names with neither a known value nor the "chain."
                // prefix are dropped; a repeated chain name keeps the last value.
                for (field in info.fields.orEmpty()) {
                    if (field.name == "nickname") {
                        builder.setNickname(field.value)
                    } else if (field.name == "avatar") {
                        builder.setAvatar(field.value)
                    } else if (field.name == "pubKey") {
                        builder.setPubKey(field.value)
                    } else if (field.name == "phone") {
                        builder.setPhone(field.value)
                    } else if (field.name == "email") {
                        builder.setEmail(field.value)
                    } else if (field.name.startsWith("chain.")) {
                        // stored under the key without its "chain." prefix
                        chainFields[field.name.substring(6)] = field.value
                    }
                }
                builder.setChainFields(chainFields)
                Result.Success(builder.build())
            }
            else -> Result.Failure(result.error())
        }
    }

}
