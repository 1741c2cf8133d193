/*
 * Keeps contacts in step between the remote group API and the local chat database. Each
 * list-changing call (add, block, delete, unblock) runs its remote action through the transaction
 * source and touches local rows only when that returns Success, skipping null addresses.
 * getFriendUser fetches one profile, builds a contact and merges its flag bits and remark with any
 * stored row. Flag value 1 is set by addFriends and cleared by deleteFriends, and 2 is set by
 * blockUser and cleared by unBlockUser. Login data and updateInfo come from the delegated
 * AppSettings.
 */
package app.repository

import app.chat.target.SendMessageParams
import app.chat.target.UserAddress
import model.ContactError
import result.Result
import settings.AppSettings
import app.transaction.source.GroupApi
import app.transaction.source.TransactionSource
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import prefs.AudioConstants
import prefs.DatabaseProvider

/**
 * Every AppSettings member not declared here is forwarded to delegate, which is how loginInfo and
 * updateInfo resolve below.
 */
class ContractRepository(
        val dataSource: GroupApi,
        val transaction: TransactionSource,
        private val delegate: AppSettings
) : AppSettings by delegate {

    /**
     * A getter, so DatabaseProvider.getDatabase() is called again on every access rather than
     * cached.
     */
    val database: ChatDatabase
        get() = DatabaseProvider.getDatabase()

    suspend fun addFriends(address: List<String?>, groups: List<String>, remark: String): Result<String> {
        // If the remote call fails, no local profile is fetched and the failure is returned
        // unchanged.
        val result = transaction { AddFriendsSkipDatabaseLambda(this@ContractRepository, address, groups)() }
        if (result is Result.Success) {
            for (account in address) {
                if (account != null) {
                    // Type 1 is ORed into any stored flag, or becomes the flag of a new row, and
                    // the given remark is stored with it.
                    getFriendUser(account, 1, remark = remark)
                }
            }
        }
        return result
    }

    suspend fun blockUser(address: List<String?>): Result<String> {
        val result = transaction { BlockUserSkipDatabaseLambda(this@ContractRepository, address)() }
        if (result is Result.Success) {
            for (account in address) {
                if (account != null) {
                    // The session is removed before the refresh, which ORs flag 2 into the
                    // contact's stored row.
                    database.recentSessionDao().deleteSession(account, 0)
                    getFriendUser(account, 2)
                }
            }
        }
        return result
    }

    suspend fun deleteFriends(address: List<String?>): Result<String> {
        // For each non-null address, local cleanup clears flag 1 and then drops that account's
        // session and messages stored under kind 0.
        val result = transaction { dataSource.createGroup(address, 2, emptyList()) }
        if (result is Result.Success) {
            for (account in address) {
                if (account != null) {
                    database.friendUserDao().clearFlag(account, 1)
                    database.recentSessionDao().deleteSession(account, 0)
                    database.messageDao().deleteAllMessages(account, 0)
                }
            }
        }
        return result
    }

    /**
     * Fetches the profile with the logged-in address and key pair, using empty strings for missing
     * addresses, and decides from type, put and any stored row whether to save it.
     */
    suspend fun getFriendUser(accountId: String?, type: Int = 0, put: Boolean = false, remark: String = ""): Result<ContactError> {
        val params = SendMessageParams("GetUser", loginInfo.address ?: "", accountId
                ?: "", AudioConstants.PAGE_SIZE * 2, "", loginInfo.keyPair)
        val result = dataSource.fetchUser(params)
        if (result is Result.Success) {
            val user = result.data()
            val builder = ContactError.Builder(accountId)

            builder.setServers(user.chatServers.orEmpty().toList())
            builder.setGroups(user.groups.toList())

            val extrasBuilder = mutableMapOf<String, String>()
            for (field in user.fields.orEmpty()) {
                when {
                    field.name == "nickname" -> builder.setNickname(field.value)
                    field.name == "avatar" -> builder.setAvatar(field.value)
                    field.name == "pubKey" -> builder.setPubKey(field.value)
                    // The prefix "chain." is six characters, so a field named "chain.eth" is
                    // stored in extras under "eth".
                    field.name.startsWith("chain.") -> extrasBuilder[field.name.substring(6)] = field.value
                }
            }
            builder.setExtras(extrasBuilder)
            val contact = builder.build()
            val oldContact = database.friendUserDao().getUserDetail(contact.address)
            if (oldContact != null) {
                // Bits are merged, not replaced: a stored flag of 2 with type 1 becomes 3, and an
                // empty remark keeps the stored one.
                contact.flag = oldContact.flag or type
                contact.remark = if (remark.isEmpty()) oldContact.remark else remark
                database.friendUserDao().saveUser(contact)
            } else if (type != 0) {
                contact.flag = type
                contact.remark = remark
                database.friendUserDao().saveUser(contact)
            } else if (put) {
                contact.remark = remark
                database.friendUserDao().saveUser(contact)
            }
            return Result.Success(contact)
        }
        return Result.Failure(result.error())
    }

    suspend fun getRelativeUser(relative: Int): List<ContactError> {
        val friends = getRelativeUserAddress(loginInfo.address, "", relative)
        val addresses = friends.map { it.friendAddress }
        val contacts = mutableListOf<ContactError>()
        for (address in addresses) {
            // Contacts whose fetch fails are dropped silently, so the list can be shorter than the
            // address list.
            val friendUser = getFriendUser(address, relative).dataOrNull()
            if (friendUser != null) contacts.add(friendUser)
        }
        return contacts
    }

    suspend fun getRelativeUserAddress(address: String?, serverIndex: String?, relative: Int): List<UserAddress> {
        // Bit 2 of relative selects the black list, otherwise the friend list
        val result = when (relative and 2) {
            2 -> dataSource.getUserStatus(SendMessageParams("GetBlackList", address
                    ?: "", null, AudioConstants.PAGE_SIZE * 2, serverIndex ?: "", loginInfo.keyPair))
            else -> dataSource.getUserPermission(SendMessageParams("GetFriends", address
                    ?: "", null, AudioConstants.PAGE_SIZE * 2, serverIndex ?: "", loginInfo.keyPair))
        }
        if (result !is Result.Success) return emptyList()
        val wrapper = result.data()
        val users = wrapper.friends
        if (users == null || users.isEmpty()) return emptyList()
        return mutableListOf<UserAddress>().apply {
            addAll(users)
            // Another page is requested only when this page held exactly PAGE_SIZE * 2 entries. The
            // recursion stops on a failed or empty page, which returns an empty list.
            if (size == AudioConstants.PAGE_SIZE * 2) {
                // At this point the list holds only this page, so its last address serves as the
                // cursor passed as serverIndex for the next request.
                val last = this.last().friendAddress
                val rets = getRelativeUserAddress(address, last, relative)
                addAll(rets)
            }
        }
    }

    /**
     * 获取节点列表
     */
    suspend fun getServerGroup(): List<ServerGroupInfo> {
        val result = dataSource.getGroupMemberInfo(SendMessageParams("GetServerGroup",
                loginInfo.address ?: "", null, AudioConstants.PAGE_SIZE * 2,
                "", loginInfo.keyPair)).dataOrNull()
        // A failed request or a missing items list returns empty and leaves the stored servers
        // unchanged.
        val items = result?.items ?: return emptyList()
        updateInfo {
            // Replaces the whole stored server list with one Server per returned item.
            servers = items.map { Server(it.id, it.name, it.address) }
        }
        return items
    }

    suspend fun unBlockUser(address: List<String?>): Result<String> {
        // On success, only flag 2 is cleared locally, and no profile is refetched.
        val result = transaction { dataSource.inviteMembers(address, 2) }
        if (result is Result.Success) {
            for (account in address) {
                if (account != null) {
                    database.friendUserDao().clearFlag(account, 2)
                }
            }
        }
        return result
    }

}
