/*
 * Resolves user profiles, group member views and group details for the chat from local storage or
 * remote repositories. getUserInfo, getGroupUserInfo and getGroupInfo follow one pattern: under a
 * Mutex for their kind they check a local source, then either subscribe to a BroadcastChannel
 * already registered for the same key or register their own. The registering caller releases the
 * lock for the network call, then relocks to unregister, broadcast and close. All group methods
 * resolve the group's server address through groupServerCache, and getGroupUserInfo calls
 * getUserInfo. When not logged in, each public method returns a placeholder with empty fields.
 */
package contact

import androidx.collection.LruCache
import model.ContactError as FriendUser
import model.Group
import model.GroupUserEntity
import result.Result
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.bean.Server
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import app.repository.ContractRepository
import app.repository.GroupRepository
import settings.AppSettings
import prefs.DatabaseProvider
import app.chat.target.GroupMemberInfo
import app.address.isValidAddress
import exception.ApiException
import app.chat.data.GroupMemberView

class ContactManager(
    private val delegate: AppSettings,
    private val repository: ContractRepository,
    private val groupRepo: GroupRepository,
    private val memory: MemoryCache
) {

    /**
     * Read through the provider on every access rather than kept in a field.
     */
    private val database: ChatDatabase get() = DatabaseProvider.getDatabase()

    /**
     * Guards both the userInfoLoading map and the memory-cache check, so looking up and
     * registering a fetch happen as one step.
     */
    private val userInfoMutex = Mutex()
    /**
     * Keyed by address; an entry exists only while one coroutine is fetching that user, and
     * waiters subscribe to its channel.
     */
    private val userInfoLoading = mutableMapOf<String, BroadcastChannel<FriendUser>>()

    suspend fun getUserInfo(address: String, force: Boolean = false): FriendUser {
        // Bad addresses and logged-out sessions get an empty profile at once, without taking the
        // lock or touching any cache.
        if (!isValidAddress(address) || !delegate.isLogin()) {
            return FriendUser(address, "", "", "", 0, ArrayList(), ArrayList(), LinkedHashMap())
        }

        // The signed-in user's own profile is built from settings, with the company name as
        // teamName, and never fetched.
        if (address == delegate.address) {
            val user = delegate.current.value!!
            val company = delegate.companyUser.value
            return FriendUser(
                user.address,
                user.nickname,
                user.avatar,
                user.publicKey,
                0,
                user.servers,
                ArrayList(),
                user.chainAddress,
            ).apply { teamName = company?.name }
        }

        // Records whether this coroutine holds the lock, because the method unlocks and relocks
        // mid-way and returns from both states; finally unlocks only when this is true.
        var held = false
        try {
            userInfoMutex.lock()
            held = true
            // memory cache is used only once it carries a remark
            val cached = memory.users[address]
            // An entry whose remark is empty falls through to a fetch, so a cached user without a
            // remark is requested again on each call.
            if (cached != null && cached.remark.isNotEmpty()) {
                return cached
            }

            // check in-flight request (coalesce concurrent fetches)
            userInfoLoading[address]?.let { loading ->
                val subscription = loading.openSubscription()
                held = false
                userInfoMutex.unlockSafely()
                // A channel closed with no value gives a failed receive, so getOrNull yields null
                // and the waiter gets the empty placeholder.
                return subscription.receiveCatching().getOrNull()
                    ?: FriendUser(address, "", "", "", 0, ArrayList(), ArrayList(), LinkedHashMap())
            }

            val channel = BroadcastChannel<FriendUser>(Channel.BUFFERED)
            userInfoLoading[address] = channel

            // release the lock while fetching; concurrent callers wait on the channel
            held = false
            userInfoMutex.unlockSafely()
            // force is passed on as the repository's put flag; a failed fetch becomes the
            // placeholder, and that placeholder is broadcast to waiters too.
            val userInfo = repository.getFriendUser(address, put = force).dataOrNull()
                ?: FriendUser(address, "", "", "", 0, ArrayList(), ArrayList(), LinkedHashMap())

            // Only subscribers already open receive this value. The entry is removed under the
            // lock first, so every caller that found it has already subscribed.
            userInfoMutex.lock()
            held = true
            userInfoLoading.remove(address)
            channel.send(userInfo)
            channel.close()
            return userInfo
        } finally {
            if (held) userInfoMutex.unlockSafely()
        }
    }

    private val groupUserInfoMutex = Mutex()
    private val groupUserInfoLoading = mutableMapOf<String, BroadcastChannel<GroupMemberView>>()
    /**
     * Holds at most 40 member views, keyed as gid-address, for example "12-abc".
     */
    private val groupUserInfoCache = LruCache<String, GroupMemberView>(40)

    suspend fun getGroupUserInfo(gid: String, address: String): GroupMemberView {
        var held = false
        try {
            if (!isValidAddress(address) || !delegate.isLogin()) {
                return GroupMemberView(gid, address, 0, 0, "", 0L, null, null, null, null)
            }

            groupUserInfoMutex.lock()
            held = true
            // A group missing from the database is cached as an empty server address, so later
            // calls skip that query.
            val server = groupServerCache[gid] ?: run {
                val entity = database.groupDao().getGroup(gid.toLong())
                val s = entity?.server?.address ?: ""
                groupServerCache[gid] = s
                s
            }

            // make sure the user's profile is stored locally
            if (database.friendUserDao().getUserDetail(address) == null) {
                // Runs while groupUserInfoMutex is held; getUserInfo takes only its own mutex, so
                // this cannot deadlock on the group lock.
                getUserInfo(address, true)
            }

            // local database hit
            val cacheKey = "$gid-$address"
            // A stored member row wins over any remote lookup, and toView adds the stored user's
            // name and avatar.
            database.groupUserDao().getMember(gid.toLong(), address)?.toView(gid)?.let {
                groupUserInfoCache.put(cacheKey, it)
                return it
            }

            // check in-flight request (coalesce concurrent fetches)
            groupUserInfoLoading[cacheKey]?.let { loading ->
                val subscription = loading.openSubscription()
                held = false
                groupUserInfoMutex.unlockSafely()
                return subscription.receiveCatching().getOrNull()
                    ?: GroupMemberView(gid, address, 0, 0, "", 0L, null, null, null, null)
            }

            val channel = BroadcastChannel<GroupMemberView>(Channel.BUFFERED)
            groupUserInfoLoading[cacheKey] = channel

            // release the lock while fetching; concurrent callers wait on the channel
            held = false
            groupUserInfoMutex.unlockSafely()
            // gid must parse as a Long; toLong throws NumberFormatException otherwise.
            val entity = groupRepo.getGroupUser(server, gid.toLong(), address).dataOrNull()

            val userInfo = getUserInfo(address, true) as FriendUser
            // When the member fetch fails, role and mute time become 0 and the group nickname
            // empty, while the name and avatar still come from the profile.
            val view = GroupMemberView(
                gid,
                address,
                entity?.role ?: 0,
                0,
                entity?.nickname ?: "",
                entity?.muteTime ?: 0L,
                userInfo.nickname,
                userInfo.avatar,
                null,
                null,
            )

            groupUserInfoMutex.lock()
            held = true
            groupUserInfoCache.put(cacheKey, view)
            groupUserInfoLoading.remove(cacheKey)
            channel.send(view)
            channel.close()
            return view
        } finally {
            if (held) groupUserInfoMutex.unlockSafely()
        }
    }

    private val groupServerCache = mutableMapOf<String, String>()
    private val groupInfoMutex = Mutex()
    private val groupInfoLoading = mutableMapOf<String, BroadcastChannel<Group>>()
    private val groupInfoCache = androidx.collection.LruCache<String, Group>(40)

    suspend fun getGroupInfo(gid: String, address: String? = null): Group {
        var held = false
        try {
            if (!delegate.isLogin()) {
                return Group(
                    gid.toLong(), "", "", "", null, 0, Server("", "", ""), 0, "",
                    GroupMemberInfo("", 0, "", 0L), null, null, 0, 0, 0, 0, 0, 0, 0, 0
                )
            }
            groupInfoMutex.lock()
            held = true
            // A server already cached for the group wins over the address argument, and an address
            // argument is used without being stored in the cache.
            val groupAddress = groupServerCache[gid] ?: address ?: run {
                val entity = database.groupDao().getGroup(gid.toLong())
                val s = entity?.server?.address ?: ""
                groupServerCache[gid] = s
                s
            }

            // local database hit
            database.groupDao().getGroup(gid.toLong())?.let {
                groupInfoCache.put(gid, it)
                return it
            }

            // check in-flight request (coalesce concurrent fetches)
            groupInfoLoading[gid]?.let { loading ->
                val subscription = loading.openSubscription()
                held = false
                groupInfoMutex.unlockSafely()
                return subscription.receiveCatching().getOrNull() ?: Group(
                    gid.toLong(), "", "", "", null, 0, Server("", "", ""), 0, "",
                    GroupMemberInfo("", 0, "", 0L), null, null, 0, 0, 0, 0, 0, 0, 0, 0
                )
            }

            val channel = BroadcastChannel<Group>(Channel.BUFFERED)
            groupInfoLoading[gid] = channel

            // release the lock while fetching; concurrent callers wait on the channel
            held = false
            groupInfoMutex.unlockSafely()
            val result = groupRepo.getGroupInfo(groupAddress, gid.toLong(), 0)
            val group = if (result.isSucceed()) {
                result.data()
            } else {
                val error = (result as? Result.Failure)?.exception as? ApiException
                // Parsed as (A && B) || C, so either error code yields a group whose fifth field
                // is "invalid_aes_key", and any other failure gives an all-empty group.
                if (error != null && error.code == -10015 || error?.code == -10002) {
                    Group(
                        gid.toLong(), "", "", "", "invalid_aes_key", 0, Server("", "", ""), 0, "",
                        GroupMemberInfo("", 0, "", 0L), null, null, 0, 0, 0, 0, 0, 0, 0, 0
                    )
                } else {
                    Group(
                        gid.toLong(), "", "", "", null, 0, Server("", "", ""), 0, "",
                        GroupMemberInfo("", 0, "", 0L), null, null, 0, 0, 0, 0, 0, 0, 0, 0
                    )
                }
            }
            groupInfoMutex.lock()
            held = true
            // Failed lookups are cached as well, so the placeholder group is stored under its gid.
            groupInfoCache.put(gid, group)
            // The map entry is removed under the lock before the send, so every caller that
            // found it has already subscribed.
            groupInfoLoading.remove(gid)
            channel.send(group)
            channel.close()
            return group
        } finally {
            if (held) groupInfoMutex.unlockSafely()
        }
    }

    /**
     * Never locks or uses the network: it reads only the database and returns a placeholder when
     * the member is not stored.
     */
    suspend fun getGroupUserInfoFast(gid: String, address: String): GroupMemberView {
        if (!delegate.isLogin()) {
            return GroupMemberView(gid, address, 0, 0, "", 0L, null, null, null, null)
        }

        // Fills groupServerCache the same way the locking methods do, so a later getGroupUserInfo
        // call can skip the group query.
        if (groupServerCache[gid] == null) {
            val entity = database.groupDao().getGroup(gid.toLong())
            groupServerCache[gid] = entity?.server?.address ?: ""
        }

        // Unlike the other placeholders, this one carries empty strings rather than null for name
        // and avatar.
        return database.groupUserDao().getMember(gid.toLong(), address)?.toView(gid)
            ?: GroupMemberView(gid, address, 0, 0, "", 0L, "", "", null, null)
    }

    /** The member row as the chat shows it, with the user's name and avatar when stored. */
    private suspend fun GroupUserEntity.toView(gid: String): GroupMemberView {
        // Name and avatar become empty strings when the user has no stored detail.
        val user = database.friendUserDao().getUserDetail(address)
        return GroupMemberView(gid, address, role, 0, nickname, muteTime, user?.nickname ?: "", user?.avatar ?: "", null, null)
    }

    /**
     * Mutex.unlock throws when the mutex is not locked, so this checks isLocked and swallows the
     * exception.
     */
    private fun Mutex.unlockSafely(owner: Any? = null) {
        if (isLocked) {
            try {
                // The default null owner matches the lock calls above, which pass no owner.
                unlock(owner)
            } catch (e: Exception) {
                // the lock may already have been released
            }
        }
    }
}
