/*
 * Declares the server calls for user status, permissions and lookup, group creation and syncing,
 * member details and invitations, all as suspend functions returning Result.
 */
package app.transaction.source

import app.chat.target.SendMessageParams
import app.chat.target.UserAddress
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.core.data.bean.UserResult
import result.Result

interface GroupApi {
    suspend fun getUserStatus(params: SendMessageParams): Result<UserAddress.Wrapper>

    /**
     * The member list type admits null ids here and in inviteMembers.
     */
    suspend fun createGroup(members: List<String?>, type: Int, extra: List<String>): Result<String>

    suspend fun getUserPermission(params: SendMessageParams): Result<UserAddress.Wrapper>

    suspend fun syncGroupInfo(groups: List<ServerGroupInfo>): Result<String>

    suspend fun fetchUser(params: SendMessageParams): Result<UserResult>

    suspend fun getGroupMemberInfo(params: SendMessageParams): Result<ServerGroupInfo.Detail>

    suspend fun inviteMembers(ids: List<String?>, type: Int): Result<String>
}
