/*
 * Drives the group operations of GroupViewModel directly, without opening any group screen, and
 * checks their effects in the local database and on the chat server. Each test first calls
 * createGroup, which starts the app, points it at a fresh chat server, signs in the friend and
 * then the owner, and takes the view model from Koin; later steps reuse the vm and friend fields
 * it sets. The view model works asynchronously, so each call is followed by waitFor on one of its
 * LiveData results before anything is asserted.
 */
package com.bravarex.chat.group

import app.message2.DomainConfig
import chatserver.ChatServer
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.app.logIn
import com.bravarex.chat.security.waitFor
import contact.ContactManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.DatabaseProvider

/** The group jobs through the GroupViewModel the screens get from Koin, against the stand-in chat server. */
@RunWith(RobolectricTestRunner::class)
class GroupJobsTest {
    /**
     * Started when the test instance is built, so each test gets its own server; stop shuts it
     * down after each test.
     */
    private val chat = ChatServer().start()
    /**
     * A getter, so the database is looked up afresh on each use rather than captured once.
     */
    private val db get() = DatabaseProvider.getDatabase()
    /**
     * Set by createGroup; reading it before that runs throws UninitializedPropertyAccessException.
     */
    private lateinit var friend: String
    private lateinit var vm: GroupViewModel

    @After
    fun stop() = chat.shutdown()

    /** The owner creates "Team" with a friend as member; returns its id. */
    private fun createGroup(): Long {
        // The splash activity is set up before the URL is set and before anyone signs in.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        DomainConfig.updateChatUrl(chat.url())
        // The friend signs in first only to get its address; the plain logIn() after it leaves the
        // owner as the current account.
        friend = logIn(FRIEND).address!!
        logIn()
        vm = GlobalContext.get().get()
        vm.createGroup(chat.url(), "Team", listOf(friend))
        // createGroup returns before the server answers; groupInfo turns non-null once the group
        // exists.
        waitFor("the group") { vm.groupInfo.value != null }
        return vm.groupInfo.value!!.id
    }

    @Test
    fun aCreatedGroupIsInTheMembersGroupList() = runBlocking {
        val gid = createGroup()
        assertEquals("Team", db.groupDao().getGroup(gid)!!.name)
        // Deleting the local row means the later check can pass only if loadGroupList fetched the
        // group again, this time as the friend.
        db.groupDao().deleteGroup(gid)
        logIn(FRIEND)
        vm.loadGroupList(chat.url())
        // getGroupsByFlag suspends, so it runs blocking inside the polled condition; a null result
        // counts as an empty list.
        waitFor("the friend's list") { runBlocking { db.groupDao().getGroupsByFlag(1) }.orEmpty().any { it.gid == gid } }
    }

    @Test
    fun renameMakeAdminMuteAndRemove() = runBlocking {
        val gid = createGroup()
        vm.renameGroup(gid, "Crew", "Crew")
        waitFor("the new name") { vm.groupName.value == "Crew" }
        assertEquals("Crew", db.groupDao().getGroup(gid)!!.name)
        // The members as the members screen loads them: from the group's stored server (null url).
        vm.repository.getGroupUserList(null, gid)

        // Role 1 makes the friend an admin, as the wait label says; the call after the check sets
        // it back to 0.
        vm.setMemberRole(gid, friend, 1)
        waitFor("the admin") { vm.successResult.value != null }
        assertEquals(1, db.groupUserDao().getMember(gid, friend)!!.role)
        vm.setMemberRole(gid, friend, 0)

        // A muted member is what the send checks refuse: its mute ends later than now.
        vm.muteMembers(gid, 3_600_000L, listOf(friend))
        waitFor("the mute") { vm.noDisturbResult.value != null }
        // ContactManager takes the group id as a string here.
        val muted = GlobalContext.get().get<ContactManager>().getGroupUserInfo(gid.toString(), friend)
        assertTrue(muted.muteEndTime() > System.currentTimeMillis())

        vm.removeGroupMembers(null, gid, listOf(friend))
        // The removal is awaited on muteResult, not successResult.
        waitFor("the removal") { vm.muteResult.value != null }
        // After removal the friend's member row is gone from the local table.
        assertNull(db.groupUserDao().getMember(gid, friend))
    }

    @Test
    fun anotherAccountJoinsFromTheGroupsInfo() = runBlocking {
        val gid = createGroup()
        // logIn() without a phrase signs the owner in again only to read its address, which
        // joinGroup is given with the group id.
        val owner = logIn().address!!
        logIn(JOINER)
        vm.getGroupPubInfo(chat.url(), gid)
        // memberInfo is set once the group's public info has been loaded for the joiner.
        waitFor("the public info") { vm.memberInfo.value != null }
        vm.joinGroup(chat.url(), gid, owner)
        waitFor("the join") { vm.successResult.value != null }
        // A Success here means the server now returns the group's info to the joiner.
        assertTrue(vm.repository.getGroupInfo(chat.url(), gid, 1) is result.Result.Success)
    }

    /**
     * Word phrases passed to logIn to sign in as accounts other than the default one.
     */
    private companion object {
        const val FRIEND = "legal winner thank year wave sausage worth useful legal winner thank yellow"
        const val JOINER = "letter advice cage absurd amount doctor acoustic avoid letter advice cage above"
    }
}
