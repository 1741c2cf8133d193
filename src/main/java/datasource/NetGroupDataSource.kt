/*
 * Implements TransactionApi's group calls. Each call builds an endpoint from a server address plus
 * a /group/app/ path and hands a parameter map to a GroupService method inside request. Member
 * lookups copy each successful result before returning it. Every other call returns request's
 * result unchanged. The only state is the service.
 */
package datasource

import api.GroupService
import app.transaction.source.TransactionApi
import request.RequestHelper.request
import result.Result
import result.fold

/** The group calls on the chat server at serverUrl, under its /group/app/ paths. */
class NetGroupDataSource(private val service: GroupService) : TransactionApi {
    /**
     * A trailing slash on serverUrl is dropped so it is not doubled. For example, "s/" with
     * "group-info" gives "s/group/app/group-info". A null serverUrl yields a path with no host.
     */
    private fun url(serverUrl: String?, path: String) = serverUrl.orEmpty().trimEnd('/') + "/group/app/" + path

    /**
     * Sends an empty parameter map.
     */
    override suspend fun getGroupList(serverUrl: String?) =
        request { service.groupPage(url(serverUrl, "group-list"), emptyMap()) }

    // Gson makes the members without their constructor: copy() gives them its defaults (searchKey).
    override suspend fun getGroupUser(serverUrl: String?, groupId: Long, userId: String) =
        request { service.member(url(serverUrl, "group-member-info"), mapOf("id" to groupId, "memberId" to userId)) }
            .fold({ Result.Success(it.copy()) }, { Result.Failure(it) })

    /**
     * Uses the same service.group call as getGroupInfo and differs only in the path.
     */
    override suspend fun getGroupPubInfo(serverUrl: String?, groupId: Long) =
        request { service.group(url(serverUrl, "group-pub-info"), mapOf("id" to groupId)) }

    override suspend fun exitGroup(serverUrl: String?, groupId: Long) =
        request<Any?> { service.update(url(serverUrl, "group-exit"), mapOf("id" to groupId)) }

    /**
     * The type argument is sent as muteTime and applies to each address in targets.
     */
    override suspend fun changeMuteTime(serverUrl: String?, groupId: Long, type: Long, targets: List<String>) = request {
        service.muted(url(serverUrl, "member-mute-time"), mapOf("id" to groupId, "muteTime" to type, "memberIds" to targets))
    }

    /**
     * The new owner's id arrives as memo and is sent under memberId.
     */
    override suspend fun changeGroupOwner(serverUrl: String?, groupId: Long, memo: String) =
        request<Any?> { service.update(url(serverUrl, "change-owner"), mapOf("id" to groupId, "memberId" to memo)) }

    override suspend fun editNicknameInGroup(serverUrl: String?, groupId: Long, nickName: String) =
        request<Any?> { service.update(url(serverUrl, "member-nickname"), mapOf("id" to groupId, "nickname" to nickName)) }

    override suspend fun createGroup(serverUrl: String?, groupName: String, members: List<String>) =
        request { service.group(url(serverUrl, "create-group"), mapOf("name" to groupName, "memberIds" to members)) }

    /**
     * The password parameter is sent as the avatar value.
     */
    override suspend fun editGroupAvatar(serverUrl: String?, groupId: Long, password: String) =
        request<Any?> { service.update(url(serverUrl, "group-avatar"), mapOf("id" to groupId, "avatar" to password)) }

    /**
     * Both names go in one call, with label sent as publicName.
     */
    override suspend fun editGroupNames(serverUrl: String?, groupId: Long, name: String, label: String) = request<Any?> {
        service.update(url(serverUrl, "group-name"), mapOf("id" to groupId, "name" to name, "publicName" to label))
    }

    /**
     * priority is sent as friendType.
     */
    override suspend fun changeFriendType(serverUrl: String?, groupId: Long, priority: Int) =
        request<Any?> { service.update(url(serverUrl, "group-friend-type"), mapOf("id" to groupId, "friendType" to priority)) }

    /**
     * role is sent as memberType for the single member userId.
     */
    override suspend fun changeGroupUserRole(serverUrl: String?, groupId: Long, userId: String, role: Int) = request<Any?> {
        service.update(url(serverUrl, "member-type"), mapOf("id" to groupId, "memberId" to userId, "memberType" to role))
    }

    /**
     * status is sent as joinType.
     */
    override suspend fun changeJoinType(serverUrl: String?, groupId: Long, status: Int) =
        request<Any?> { service.update(url(serverUrl, "group-join-type"), mapOf("id" to groupId, "joinType" to status)) }

    /**
     * Uses service.removed rather than update, with userIds sent under memberIds.
     */
    override suspend fun removeMembers(serverUrl: String?, groupId: Long, userIds: List<String>) =
        request { service.removed(url(serverUrl, "group-remove"), mapOf("id" to groupId, "memberIds" to userIds)) }

    /**
     * Each member of a successful list is copied, as in getGroupUser, and a failure passes through
     * unchanged.
     */
    override suspend fun getGroupUserList(serverUrl: String?, groupId: Long) =
        request { service.members(url(serverUrl, "group-member-list"), mapOf("id" to groupId)) }
            .fold({ list -> Result.Success(list.map { it.copy() }) }, { Result.Failure(it) })

    /**
     * ids are sent as newMemberIds.
     */
    override suspend fun batchSend(serverUrl: String?, groupId: Long, ids: List<String>) =
        request<Any?> { service.update(url(serverUrl, "group-invite"), mapOf("id" to groupId, "newMemberIds" to ids)) }

    /**
     * The single string ids is sent as inviterId.
     */
    override suspend fun joinGroup(serverUrl: String?, groupId: Long, ids: String) =
        request<Any?> { service.update(url(serverUrl, "group-join"), mapOf("id" to groupId, "inviterId" to ids)) }

    override suspend fun getGroupInfo(serverUrl: String?, groupId: Long) =
        request { service.group(url(serverUrl, "group-info"), mapOf("id" to groupId)) }

    override suspend fun disbandGroup(serverUrl: String?, groupId: Long) =
        request { service.update(url(serverUrl, "group-disband"), mapOf("id" to groupId)) }

    /**
     * Sets a group-wide muteType, whereas changeMuteTime targets a list of members.
     */
    override suspend fun changeMuteType(serverUrl: String?, groupId: Long, type: Int) =
        request { service.update(url(serverUrl, "group-mute-type"), mapOf("id" to groupId, "muteType" to type)) }
}
