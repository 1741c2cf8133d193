/*
 * Gathers listing, membership, muting, role, naming and join-rule calls behind one suspend
 * interface; groupId is a Long everywhere, and serverUrl is nullable on every method.
 */
package app.transaction.source

import app.chat.target.GroupMemberInfo
import app.chat.target.MultisigInfo
import app.chat.target.Transaction2
import model.GroupUserEntity
import result.Result

/**
 * The chat server's group calls, each on the server at serverUrl. Every call returns a Result.
 */
interface TransactionApi {
    /**
     * Takes no groupId and returns a whole Page of groups for the server.
     */
    suspend fun getGroupList(serverUrl: String?): Result<Transaction2.Page>

    suspend fun getGroupUser(serverUrl: String?, groupId: Long, userId: String): Result<GroupUserEntity>

    suspend fun getGroupPubInfo(serverUrl: String?, groupId: Long): Result<Transaction2>

    suspend fun exitGroup(serverUrl: String?, groupId: Long): Result<Any?>

    /**
     * targets is a list, so one call can cover several members; the reply carries a TxBuildInfo
     * rather than an untyped payload.
     */
    suspend fun changeMuteTime(serverUrl: String?, groupId: Long, type: Long, targets: List<String>): Result<GroupMemberInfo.TxBuildInfo>

    suspend fun changeGroupOwner(serverUrl: String?, groupId: Long, memo: String): Result<Any?>

    suspend fun editNicknameInGroup(serverUrl: String?, groupId: Long, nickName: String): Result<Any?>

    suspend fun createGroup(serverUrl: String?, groupName: String, members: List<String>): Result<Transaction2>

    suspend fun editGroupAvatar(serverUrl: String?, groupId: Long, password: String): Result<Any?>

    suspend fun editGroupNames(serverUrl: String?, groupId: Long, name: String, label: String): Result<Any?>

    suspend fun changeFriendType(serverUrl: String?, groupId: Long, priority: Int): Result<Any?>

    suspend fun changeGroupUserRole(serverUrl: String?, groupId: Long, userId: String, role: Int): Result<Any?>

    suspend fun changeJoinType(serverUrl: String?, groupId: Long, status: Int): Result<Any?>

    /**
     * Takes a list of user ids and replies with a MultisigInfo.
     */
    suspend fun removeMembers(serverUrl: String?, groupId: Long, userIds: List<String>): Result<MultisigInfo>

    /**
     * Returns the members as GroupUserEntity items, the same type getGroupUser returns for one
     * user.
     */
    suspend fun getGroupUserList(serverUrl: String?, groupId: Long): Result<List<GroupUserEntity>>

    suspend fun batchSend(serverUrl: String?, groupId: Long, ids: List<String>): Result<Any?>

    suspend fun joinGroup(serverUrl: String?, groupId: Long, ids: String): Result<Any?>

    suspend fun getGroupInfo(serverUrl: String?, groupId: Long): Result<Transaction2>

    /**
     * The star-projected Result<*> means a caller can read the payload only as Any?; the same
     * holds for changeMuteType.
     */
    suspend fun disbandGroup(serverUrl: String?, groupId: Long): Result<*>

    suspend fun changeMuteType(serverUrl: String?, groupId: Long, type: Int): Result<*>
}
