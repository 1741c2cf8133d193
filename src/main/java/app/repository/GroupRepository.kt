/*
 * Wraps a remote TransactionApi and mirrors its group results into the local ChatDatabase. Each
 * override forwards to dataSource and returns that Result. On success it writes the returned or
 * sent values into the group, group-user or session DAOs. Most calls first resolve the group's
 * server through getGroupServer. When no server comes back, they return Failure(ApiException(0))
 * and skip the network. Group rows carry an integer flag that refreshes merge by bitwise OR, and
 * some failure codes clear bit 1 or drop member rows.
 */
package app.repository

import android.util.Base64
import android.util.LruCache
import app.chat.target.GroupMemberInfo
import app.chat.target.MultisigInfo
import app.chat.target.Transaction2
import result.Result
import model.Group
import model.GroupUserEntity
import exception.ApiException
import result.doIfFailed
import result.doIfSuccess
import result.fold
import app.transaction.source.TransactionApi
import app.util.KeyCodec
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.bean.Server
import prefs.DatabaseProvider
import prefs.SystemAccounts
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class GroupRepository(val dataSource: TransactionApi) : TransactionApi {
    /**
     * Resolved through DatabaseProvider on every access rather than held once.
     */
    val database: ChatDatabase get() = DatabaseProvider.getDatabase()
    /**
     * Maps group id to server address for getGroupServer, holding at most 40 entries before the
     * least recently used is evicted.
     */
    val serverCache = LruCache<Long, String>(40)
    /**
     * Calls the server with serverUrl as given, without resolving a group server.
     */
    override suspend fun getGroupList(serverUrl: String?): Result<Transaction2.Page> {
        // apply returns the original Result unchanged, so the database writes are only side
        // effects of a success.
        return dataSource.getGroupList(serverUrl).apply {
            doIfSuccess {
                val groups = mutableListOf<Group>()
                it.items.forEach {
                    // A group already stored keeps its flag; a group seen for the first time gets
                    // flag 1.
                    val cache = database.groupDao().getGroup(it.id)
                    if (cache != null) {
                        groups.add(it.toGroup(Server("", "", serverUrl.orEmpty()), cache.flag))
                    } else groups.add(it.toGroup(Server("", "", serverUrl.orEmpty()), 1))
                }
                // All groups of the page are written in one batch after the loop.
                database.groupDao().insertGroups(groups)
            }
        }
    }

    override suspend fun getGroupUser(serverUrl: String?, groupId: Long, userId: String): Result<GroupUserEntity> {
        // ifEmpty turns an empty resolved address into null, so an empty address falls through to
        // the failure result just like a missing one.
        return getGroupServer(serverUrl, groupId)?.ifEmpty { null }?.let {
            dataSource.getGroupUser(it, groupId, userId).apply {
                doIfSuccess {
                    database.groupUserDao().insert(it)
                }.doIfFailed { exception ->
                    if (exception is ApiException && (exception.code == -10015 || exception.code == -10016)) {
                        database.groupUserDao().removeMember(groupId, userId)
                    }
                }
            }
        } ?: Result.Failure(ApiException(0))
    }

    /**
     * A read-only call with nothing cached locally.
     */
    override suspend fun getGroupPubInfo(serverUrl: String?, groupId: Long): Result<Transaction2> {
        return getGroupServer(serverUrl, groupId)?.ifEmpty { null }?.let {
            dataSource.getGroupPubInfo(it, groupId)
        } ?: Result.Failure(ApiException(0))
    }

    /**
     * On success, removes the recent session keyed by the group id with type 1, the group row and
     * every stored member of the group.
     */
    override suspend fun exitGroup(serverUrl: String?, groupId: Long): Result<Any?> {
        return getGroupServer(serverUrl, groupId)?.ifEmpty { null }?.let {
            dataSource.exitGroup(it, groupId).apply {
                doIfSuccess {
                    database.recentSessionDao().deleteSession(groupId.toString(), 1)
                    database.groupDao().deleteGroup(groupId)
                    database.groupUserDao().deleteByGroupId(groupId)
                }
            }
        } ?: Result.Failure(ApiException(0))
    }

    /**
     * The stored mute times come from the members in the response, not from the targets that were
     * sent.
     */
    override suspend fun changeMuteTime(
        serverUrl: String?,
        groupId: Long,
        type: Long,
        targets: List<String>
    ): Result<GroupMemberInfo.TxBuildInfo> {
        return getGroupServer(serverUrl, groupId)?.ifEmpty { null }?.let {
            dataSource.changeMuteTime(it, groupId, type, targets).apply {
                doIfSuccess {
                    it.members.forEach {
                        database.groupUserDao().updateMuteTime(groupId, it.userId, it.muteTime)
                    }
                }
            }
        } ?: Result.Failure(ApiException(0))
    }

    /**
     * On success, memo is used as the member id whose stored role becomes 2.
     */
    override suspend fun changeGroupOwner(serverUrl: String?, groupId: Long, memo: String): Result<Any?> {
        return getGroupServer(serverUrl, groupId)?.ifEmpty { null }?.let {
            dataSource.changeGroupOwner(it, groupId, memo).apply {
                doIfSuccess {
                    database.groupUserDao().updateRole(groupId, memo, 2)
                }
            }
        }?: Result.Failure(ApiException(0))
    }

    /**
     * Both the group row's own person nickname, if that person is present, and the group-user row
     * of the current system account get the new name.
     */
    override suspend fun editNicknameInGroup(serverUrl: String?, groupId: Long, nickName: String): Result<Any?> {
        return getGroupServer(serverUrl, groupId)?.ifEmpty { null }?.let {
            dataSource.editNicknameInGroup(it, groupId, nickName).apply {
                doIfSuccess {
                    database.groupDao().getGroup(groupId)?.apply {
                        person?.nickname = nickName
                        database.groupDao().insertGroup(this)
                    }
                    database.groupUserDao().updateNickname(groupId, SystemAccounts.systemUserId(), nickName)
                }
            }
        } ?: Result.Failure(ApiException(0))
    }

    /**
     * Uses serverUrl as given, and stores the created group with flag 1 under that address, or
     * under an empty address when serverUrl is null.
     */
    override suspend fun createGroup(
        serverUrl: String?,
        groupName: String,
        members: List<String>
    ): Result<Transaction2> {
        return dataSource.createGroup(serverUrl, groupName, members).apply {
            doIfSuccess {
                val group = it.toGroup(Server("", "", serverUrl.orEmpty()), 1)
                database.groupDao().insertGroup(group)
            }
        }
    }

    /**
     * The password argument is what is sent and what is stored as the group's avatar.
     */
    override suspend fun editGroupAvatar(serverUrl: String?, groupId: Long, password: String): Result<Any?> {
        return getGroupServer(serverUrl, groupId)?.ifEmpty { null }?.let {
            dataSource.editGroupAvatar(it, groupId, password).apply {
                doIfSuccess {
                    database.groupDao().updateAvatar(groupId, password)
                }
            }
        } ?: Result.Failure(ApiException(0))
    }

    /**
     * serverUrl is not used here. The server comes from the stored group, so a group that is not
     * stored locally, or has no address, fails with ApiException(0).
     */
    override suspend fun editGroupNames(
        serverUrl: String?,
        groupId: Long,
        name: String,
        label: String
    ): Result<Any?> {
        return database.groupDao().getGroup(groupId)?.let {
            return@let it.server?.address?.ifEmpty { null }?.let { server ->
                var remark = name
                // An empty name is sent as it is, without encryption.
                if (name.isNotEmpty()) {
                    val groupKey = it.key
                    // The name is sent encrypted with the group key when the group has one
                    if(!groupKey.isNullOrEmpty()){
                        try {
                            val secretKey = SecretKeySpec(KeyCodec.decode(groupKey), "AES")
                            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                            // A fresh random 16-byte IV is prepended to the ciphertext, so the
                            // receiver can split it off before decrypting. For example, a 5-byte
                            // UTF-8 name pads to one 16-byte block, 16 + 16 = 32 bytes, which is
                            // 44 Base64 characters.
                            val iv = ByteArray(16).also { java.security.SecureRandom().nextBytes(it) }
                            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
                            val encrypted: ByteArray = cipher.doFinal(name.toByteArray())
                            val base64Str = Base64.encode(iv + encrypted, Base64.NO_WRAP)
                            remark = String(base64Str, Charsets.US_ASCII)
                        } catch (ignored: Exception) {
                        }
                    }
                }
                // If key decoding or encryption throws, remark still holds the plain name and that
                // is what gets sent.
                dataSource.editGroupNames(server, groupId, remark, label).apply {
                    doIfSuccess {
                        // The local row keeps the plain name, not the encrypted remark.
                        database.groupDao().updateNameAndPublicName(groupId, name, label)
                    }
                }
            }
        } ?: Result.Failure(ApiException(0))
    }

    /**
     * On success, the stored priority of the group is updated.
     */
    override suspend fun changeFriendType(serverUrl: String?, groupId: Long, priority: Int): Result<Any?> {
        return getGroupServer(serverUrl, groupId)?.ifEmpty { null }?.let {
            dataSource.changeFriendType(it, groupId, priority).apply {
                doIfSuccess {
                    database.groupDao().updateFriendType(groupId, priority)
                }
            }
        }?: Result.Failure(ApiException(0))
    }

    override suspend fun changeGroupUserRole(
        serverUrl: String?,
        groupId: Long,
        userId: String,
        role: Int
    ): Result<Any?> {
        // The local role changes only after the server accepts the change.
        return getGroupServer(serverUrl, groupId)?.ifEmpty { null }?.let {
            dataSource.changeGroupUserRole(it, groupId, userId, role).apply {
                doIfSuccess {
                    database.groupUserDao().updateRole(groupId, userId, role)
                }
            }
        }?: Result.Failure(ApiException(0))
    }

    override suspend fun changeJoinType(serverUrl: String?, groupId: Long, status: Int): Result<Any?> {
        return getGroupServer(serverUrl, groupId)?.ifEmpty { null }?.let {
            dataSource.changeJoinType(it, groupId, status).apply {
                doIfSuccess {
                    database.groupDao().updateJoinType(groupId, status)
                }
            }
        }?: Result.Failure(ApiException(0))
    }

    /**
     * The rows removed are the user ids returned in the response, not the userIds that were
     * requested.
     */
    override suspend fun removeMembers(
        serverUrl: String?,
        groupId: Long,
        userIds: List<String>
    ): Result<MultisigInfo> {
        return getGroupServer(serverUrl, groupId)?.ifEmpty { null }?.let {
            dataSource.removeMembers(it, groupId, userIds).apply {
                doIfSuccess {
                    it.userIds.forEach {
                        database.groupUserDao().removeMember(groupId, it)
                    }
                }
            }
        }?: Result.Failure(ApiException(0))
    }

    override suspend fun getGroupUserList(
        serverUrl: String?,
        groupId: Long
    ): Result<List<GroupUserEntity>> {
        // The returned member list is inserted as it is.
        return getGroupServer(serverUrl, groupId)?.ifEmpty { null }?.let {
            dataSource.getGroupUserList(it, groupId).apply {
                doIfSuccess {
                    database.groupUserDao().insertAll(it)
                }
            }
        }?: Result.Failure(ApiException(0))
    }

    /**
     * Sends with serverUrl unchanged and writes nothing locally.
     */
    override suspend fun batchSend(serverUrl: String?, groupId: Long, ids: List<String>): Result<Any?> {
        return dataSource.batchSend(serverUrl, groupId, ids)
    }

    /**
     * Only forwards the call once a server is resolved; nothing is cached.
     */
    override suspend fun joinGroup(serverUrl: String?, groupId: Long, ids: String): Result<Any?> {
        return getGroupServer(serverUrl, groupId)?.ifEmpty { null }?.let {
            dataSource.joinGroup(it, groupId, ids)
        }?: Result.Failure(ApiException(0))
    }

    /**
     * Stores the fetched group with flag 0, merged into whatever is already stored.
     */
    override suspend fun getGroupInfo(serverUrl: String?, groupId: Long): Result<Transaction2> {
        return getGroupServer(serverUrl, groupId)?.ifEmpty { null }?.let { groupServer ->
            dataSource.getGroupInfo(groupServer, groupId).apply {
                doIfSuccess {
                    // A fetched group's toGroup flag is ORed with the stored one. For example,
                    // stored 1 and fetched 0 give 1, so a refresh never clears bits.
                    val group = it.toGroup(Server("", "", groupServer), 0)
                    database.groupDao().getGroup(groupId)?.apply {
                        // The stored row's server object replaces the one built from the resolved
                        // address.
                        group.server = server
                        group.flag = flag or group.flag
                    }
                    database.groupDao().insertGroup(group)
                }.doIfFailed { exception ->
                    val apiException = exception as? ApiException
                    // Codes -10015 and -10002 clear bit 1 of the stored flag, while the row itself
                    // stays.
                    if (apiException != null && (apiException.code == -10015 || apiException.code == -10002)) {
                        database.groupDao().removeFlag(groupId, 1)
                    }
                }
            }
        } ?: Result.Failure(ApiException(0))
    }

    /**
     * Unlike exitGroup, the group row is kept and only bit 1 of its flag is cleared. The session
     * and member rows are deleted.
     */
    override suspend fun disbandGroup(serverUrl: String?, groupId: Long): Result<*> {
        return getGroupServer(serverUrl, groupId)?.ifEmpty { null }?.let {
            dataSource.disbandGroup(it, groupId).apply {
                doIfSuccess {
                    database.recentSessionDao().deleteSession(groupId.toString(), 1)
                    database.groupDao().removeFlag(groupId, 1)
                    database.groupUserDao().deleteByGroupId(groupId)
                }
            }
        }?: Result.Failure(ApiException(0))
    }

    /**
     * On success, the new mute type is stored for the group.
     */
    override suspend fun changeMuteType(serverUrl: String?, groupId: Long, type: Int): Result<*> {
        return getGroupServer(serverUrl, groupId)?.ifEmpty { null }?.let {
            dataSource.changeMuteType(it, groupId, type).apply {
                doIfSuccess {
                    database.groupDao().updateMuteType(groupId, type)
                }
            }
        }?: Result.Failure(ApiException(0))
    }

    /**
     * Works like the override, but ORs type into the flag and returns the stored Group rather than
     * the raw response.
     */
    suspend fun getGroupInfo(serverUrl: String?, groupId: Long, type: Int): Result<Group> {
        return getGroupServer(serverUrl, groupId)?.ifEmpty { null }?.let { groupServer ->
            dataSource.getGroupInfo(groupServer, groupId).fold(
                onSuccess = {
                    val group = it.toGroup(Server("", "", groupServer), 0)
                    database.groupDao().getGroup(groupId)?.apply {
                        group.server = server
                        // For example, type 1, a stored flag of 0 and a fetched flag of 0 give 1.
                        group.flag = type or flag or group.flag
                    } ?: run {
                        // This branch runs only when no row is stored, since apply returns its
                        // receiver otherwise. With type 0 it leaves the fetched flag as it is.
                        if (type != 0) {
                            group.flag = type or group.flag
                        }
                    }
                    database.groupDao().insertGroup(group)
                    Result.Success(group)
                },
                onFailure = { exception ->
                    val apiException = exception as? ApiException
                    if (apiException != null && (apiException.code == -10015 || apiException.code == -10002)) {
                        // Same failure handling as the override, and the original exception is
                        // passed back in a new Failure.
                        database.groupDao().removeFlag(groupId, 1)
                    }
                    Result.Failure(exception)
                }
            )
        } ?: Result.Failure(ApiException(0))
    }

    /** Marks the group as joined ([flag] 1): fetched and stored with it, so a group joined just now is kept too. */
    suspend fun setJoined(serverUrl: String?, groupId: Long, flag: Int) = getGroupInfo(serverUrl, groupId, flag)

    /** Fetches the group again and stores it. */
    suspend fun refreshGroup(serverUrl: String?, groupId: Long) = getGroupInfo(serverUrl, groupId, 0)

    /** Fetches a member that joined and stores it. */
    suspend fun addMember(serverUrl: String?, groupId: Long, userId: String) = getGroupUser(serverUrl, groupId, userId)

     // Uses the given server, else the cached one, else the one stored with the group
     suspend fun getGroupServer(serverUrl: String?, groupId: Long): String? {
         // The cache is read only when serverUrl is an empty string. A null serverUrl goes
         // straight to the stored group, and a non-empty one is returned directly.
         return serverUrl?.ifEmpty { serverCache.get(groupId) }
             ?.ifEmpty { null } ?: (database.groupDao().getGroup(groupId)?.server?.address.apply {
                 // A missing address is cached as an empty string, and the next call treats that
                 // as absent and reads the database again.
                 serverCache.put(groupId, this ?: "")
             })
     }
}
