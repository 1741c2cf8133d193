/*
 * Checks, under Robolectric, the two sources ContactManager answers from. A group and a member are
 * written straight into the account's database, and each is read back with no server call. A group
 * that is not stored is fetched from the URL passed in, saved with that URL as its server address,
 * and the next lookup is served from the saved row. FakeGroupServer records each getGroupInfo call
 * and fails any other call, and FailingGroupApi fails every call. This way server.asked alone
 * shows which source gave each answer.
 */
package contact

import app.chat.target.GroupMemberInfo
import app.chat.target.MultisigInfo
import app.chat.target.Transaction2
import app.repository.ContractRepository
import app.repository.GroupRepository
import app.transaction.source.TransactionApi
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.app.logIn
import com.bravarex.chat.core.data.bean.Server
import kotlinx.coroutines.runBlocking
import model.ContactError
import model.Group
import model.GroupUserEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.DatabaseProvider
import result.Result

/**
 * ContactManager answers a group and its members from the account's database, and asks the group's chat
 * server (GroupRepository over its TransactionApi) for a group it doesn't hold, storing the answer.
 */
@RunWith(RobolectricTestRunner::class)
class ContactManagerTest {

    /** The chat server's group calls: only getGroupInfo answers (group 7 "Remote"); the rest are not asked. */
    private class FakeGroupServer : TransactionApi {
        val asked = mutableListOf<String>()
        override suspend fun getGroupInfo(serverUrl: String?, groupId: Long): Result<Transaction2> {
            asked += "$serverUrl/$groupId"
            // Echoes the requested id, so any group asked for comes back as that id named
            // "Remote". The other constructor values are not checked by the test.
            return Result.Success(Transaction2(groupId, "", "Remote", "", null, 0, "", null, null, null,
                2, 0, 0, 500, 0, 0, 0, 0))
        }
        /**
         * Returning Nothing lets one helper serve as the body of every override whatever its
         * declared result type, so any call the test does not expect fails it.
         */
        private fun no(): Nothing = throw AssertionError("not asked")
        override suspend fun getGroupList(serverUrl: String?) = no()
        override suspend fun getGroupUser(serverUrl: String?, groupId: Long, userId: String) = no()
        override suspend fun getGroupPubInfo(serverUrl: String?, groupId: Long) = no()
        override suspend fun exitGroup(serverUrl: String?, groupId: Long) = no()
        override suspend fun changeMuteTime(serverUrl: String?, groupId: Long, type: Long, targets: List<String>): Result<GroupMemberInfo.TxBuildInfo> = no()
        override suspend fun changeGroupOwner(serverUrl: String?, groupId: Long, memo: String) = no()
        override suspend fun editNicknameInGroup(serverUrl: String?, groupId: Long, nickName: String) = no()
        override suspend fun createGroup(serverUrl: String?, groupName: String, members: List<String>) = no()
        override suspend fun editGroupAvatar(serverUrl: String?, groupId: Long, password: String) = no()
        override suspend fun editGroupNames(serverUrl: String?, groupId: Long, name: String, label: String) = no()
        override suspend fun changeFriendType(serverUrl: String?, groupId: Long, priority: Int) = no()
        override suspend fun changeGroupUserRole(serverUrl: String?, groupId: Long, userId: String, role: Int) = no()
        override suspend fun changeJoinType(serverUrl: String?, groupId: Long, status: Int) = no()
        override suspend fun removeMembers(serverUrl: String?, groupId: Long, userIds: List<String>): Result<MultisigInfo> = no()
        override suspend fun getGroupUserList(serverUrl: String?, groupId: Long): Result<List<GroupUserEntity>> = no()
        override suspend fun batchSend(serverUrl: String?, groupId: Long, ids: List<String>) = no()
        override suspend fun joinGroup(serverUrl: String?, groupId: Long, ids: String) = no()
        override suspend fun disbandGroup(serverUrl: String?, groupId: Long) = no()
        override suspend fun changeMuteType(serverUrl: String?, groupId: Long, type: Int) = no()
    }

    @Test
    fun groupsAndMembersComeFromTheDatabaseElseFromTheGroupsServer() = runBlocking {
        // The launcher activity is set up before the Koin GlobalContext lookup and before
        // DatabaseProvider.getDatabase() are used further down.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val settings = logIn()
        val server = FakeGroupServer()
        // The contract repository gets the proxy that fails every call. If any lookup below
        // reached the contract instead of the database, the test would fail with that method's
        // name.
        val contacts = ContactManager(
            settings,
            ContractRepository(FailingGroupApi, org.koin.core.context.GlobalContext.get().get(), settings),
            GroupRepository(server),
            MemoryCache(),
        )
        val db = DatabaseProvider.getDatabase()
        // The same address is the friend row's key and the member row's user id. That shared value
        // is what lets the member lookup find the friend's name and avatar.
        val friend = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"
        db.groupDao().insertGroup(Group(5, "", "Stored", "", null, 0, Server("1", "s", "http://127.0.0.1:1/"), 1, "",
            GroupMemberInfo("", 0, "", 0L), null, null, 2, 0, 0, 500, 0, 0, 0, 0))
        db.friendUserDao().saveUser(ContactError(friend, "Alice", "a.png", "", 1, emptyList(), emptyList(), emptyMap()))
        db.groupUserDao().insert(GroupUserEntity(5, friend, 1, 0, "Al", 0L))

        // Stored: the group row itself, and the member with the friend's own name; nothing is asked remotely.
        assertEquals("Stored", contacts.getGroupInfo("5").name)
        val member = contacts.getGroupUserInfoFast("5", friend)
        // The member joins two stored rows: the group nickname "Al" from the member row, and the
        // name "Alice" and avatar "a.png" from the friend row.
        assertEquals(listOf("Al", "Alice", "a.png"), listOf(member.nickname, member.name, member.avatar))
        // An empty list proves that both the group and the member came from the database.
        assertEquals(emptyList<String>(), server.asked)

        // Not stored: asked of the group's server, returned and stored with it.
        val remote = contacts.getGroupInfo("7", "http://127.0.0.1:2/")
        // Group 7 was never inserted, so this call has to go to the fake server at the URL given.
        assertEquals("Remote", remote.name)
        assertEquals(listOf("http://127.0.0.1:2//7"), server.asked)
        val stored = db.groupDao().getGroup(7)
        assertNotNull(stored)
        // The saved row keeps the URL passed to getGroupInfo as its server address.
        assertEquals("http://127.0.0.1:2/", stored!!.server.address)
        // ...and the next ask is answered from the database.
        assertEquals("Remote", contacts.getGroupInfo("7").name)
        // The third call passes no URL. The count staying at 1 shows it was answered from the row
        // saved by the second call.
        assertEquals(1, server.asked.size)
    }

    /** The contract is not asked in this test. */
    private val FailingGroupApi: app.transaction.source.GroupApi = java.lang.reflect.Proxy.newProxyInstance(
        ContactManagerTest::class.java.classLoader, arrayOf(app.transaction.source.GroupApi::class.java),
        java.lang.reflect.InvocationHandler { _, m, _ -> throw AssertionError("not asked: ${m.name}") }
    ) as app.transaction.source.GroupApi
}
