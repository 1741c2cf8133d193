/*
 * Drives the contacts tab and the screens it leads to under Robolectric, with a ChainNode started
 * for each test instance. Each test checks the screens and also the chain's own state (friendsOf,
 * blockedBy) or the local friend table. Each test first reads `me`, which logs in and points
 * DomainConfig's contract URL at the node. It then seeds data through ContractRepository or the
 * friend DAO, opens screens with start or openFriendList, and polls with waitFor because the work
 * finishes asynchronously. stop() shuts the node down after every test.
 */
package com.bravarex.chat.contact

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.message2.DomainConfig
import app.repository.ContractRepository
import chain33.ChainNode
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.app.logIn
import com.bravarex.chat.ui.ContactFragment
import com.bravarex.chat.ui.BlockListActivity
import com.bravarex.chat.ui.SearchOnlineActivity
import com.bravarex.chat.ui.SearchUserActivity
import com.bravarex.chat.ui.QRCodeActivity
import com.bravarex.chat.ui.QRScanActivity
import com.bravarex.chat.servers.clickRow
import androidx.recyclerview.widget.RecyclerView
import app.repository.ForwardingDataSource
import backend.CentralizedBackend
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import wallet.PasswordData
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import com.bravarex.chat.bean.mnem.BlockListFragment
import com.bravarex.chat.account.awaitStarted
import com.bravarex.chat.ui.EditUserRemarkActivity
import com.bravarex.chatpro.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.DatabaseProvider

/** The contacts tab and its screens, from the main screen, against the stand-in chain node. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own node here and stop()
     * shuts it down.
     */
    private val node = ChainNode().start()
    private val friend = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"
    /**
     * Lazy, so logging in and setting the contract URL happen on the first read. `also` points the
     * contract URL at this node and still yields the address, and the !! throws if logIn returns
     * no address.
     */
    private val me by lazy { logIn().address!!.also { DomainConfig.updateContractUrl(node.url()) } }
    /**
     * These are getters, so Koin and the database are looked up on each access rather than when
     * the test instance is built, which is before any log-in.
     */
    private val repository get() = GlobalContext.get().get<ContractRepository>()
    private val friends get() = DatabaseProvider.getDatabase().friendUserDao()

    @After
    fun stop() = node.shutdown()

    /**
     * Checks the condition first, so a condition that is already true returns at once. Otherwise
     * each round checks the 20-second deadline, which throws IllegalStateException with the given
     * text. It then idles the main looper so posted callbacks run, and sleeps 10 ms so background
     * work can progress.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The friend list of the main screen's contacts tab. */
    private fun openFriendList(): Pair<ContactFragment, ContactListFragment> {
        // setup() takes the main activity through create, start and resume. Selecting tab_contact
        // switches tabs, and idling lets the fragment transaction commit before the
        // "/main/contact" tag lookup. single() throws unless the tab holds exactly one
        // ContactListFragment.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_contact
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.findFragmentByTag("/main/contact") as ContactFragment
        return tab to tab.childFragmentManager.fragments.filterIsInstance<ContactListFragment>().single()
    }

    /**
     * Builds an explicit intent for cls, adds each pair as a string extra, runs the activity's
     * lifecycle through setup() and returns the activity; with no pairs the intent carries no
     * extras.
     */
    private fun <T : android.app.Activity> start(cls: Class<T>, vararg extras: Pair<String, String>) =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).apply {
            extras.forEach { putExtra(it.first, it.second) }
        }).setup().get()

    @Test
    fun contactsTabListsTheFriendsOnTheChain() {
        me
        // Puts the friend on the chain directly through the repository inside a transaction. The
        // list must then hold exactly that one address.
        runBlocking { repository.transaction { repository.dataSource.createGroup(listOf(friend), 1, emptyList()) } }
        val (_, list) = openFriendList()
        waitFor("the friend from the chain listed") { list.adapter.data.map { it.address } == listOf(friend) }
    }

    @Test
    fun aFriendIsAddedOnTheChainWithItsRemarkAndAnUnknownAddressIsRefused() {
        me
        val screen = start(AddFriendActivity::class.java, "address" to friend)
        // Waits until the message field has its hint, so the screen has finished loading before
        // the send click.
        waitFor("the greeting's default") { screen.findViewById<EditText>(R.id.et_message).hint != null }
        screen.findViewById<EditText>(R.id.et_remark).setText("Bob")
        screen.findViewById<View>(R.id.tv_add_friend_send).performClick()
        waitFor("the friend on the chain") { node.friendsOf(me) == listOf(friend) }
        // getUserDetail suspends, so the condition runs it with runBlocking; the stored row must
        // carry the remark typed above.
        waitFor("the friend stored with its remark") { runBlocking { friends.getUserDetail(friend) }?.remark == "Bob" }

        // A string that is not an address makes the screen finish. The chain's friend list must
        // still hold only the first friend, and no row may exist for the bad string.
        val refused = start(AddFriendActivity::class.java, "address" to "not-an-address")
        waitFor("the greeting's default") { refused.findViewById<EditText>(R.id.et_message).hint != null }
        refused.findViewById<View>(R.id.tv_add_friend_send).performClick()
        waitFor("the refusal") { refused.isFinishing }
        assertEquals(listOf(friend), node.friendsOf(me))
        assertNull(runBlocking { friends.getUserDetail("not-an-address") })
    }

    @Test
    fun aRemarkIsShownInTheFriendList() {
        me
        runBlocking { repository.addFriends(listOf(friend), emptyList(), "Bob") }
        // The contact info screen is opened before the remark is edited, so the test checks that
        // an already open screen picks up the new remark.
        val info = start(ContactInfoActivity::class.java, "address" to friend)
        val screen = start(EditUserRemarkActivity::class.java, "address" to friend, "remark" to "Bob")
        screen.findViewById<EditText>(R.id.et_remark).setText("Robert")
        screen.findViewById<View>(R.id.tv_submit).performClick()
        // The edit screen finishing is the sign that the remark was saved.
        waitFor("the remark saved") { screen.isFinishing }
        waitFor("the remark on the contact info") { info.findViewById<TextView>(R.id.tv_remark).text == "Robert" }
        val (_, list) = openFriendList()
        waitFor("the remark listed") { list.adapter.data.map { it.getDisplayName() } == listOf("Robert") }
    }

    /** Contact info blocks the user on the chain, then unblocks them; its action follows the stored flag. */
    @Test
    fun contactInfoBlocksAndUnblocks() {
        me
        runBlocking { repository.addFriends(listOf(friend), emptyList(), "Bob") }
        val screen = start(ContactInfoActivity::class.java, "address" to friend)
        val block = screen.findViewById<TextView>(R.id.tv_block)
        // Waits for the stored remark to show as the name, so the data is loaded before the block
        // action is clicked.
        waitFor("the user shown") { screen.findViewById<TextView>(R.id.tv_name).text == "Bob" }
        block.performClick()
        waitFor("blocked on the chain") { node.blockedBy(me) == listOf(friend) }
        // After a block, the same view's label turns into the unblock string; the second click
        // reverses both the chain's list and the label.
        waitFor("the unblock action") { block.text == screen.getString(R.string.chat_action_unblock) }
        block.performClick()
        waitFor("unblocked on the chain") { node.blockedBy(me).isEmpty() }
        waitFor("the block action") { block.text == screen.getString(R.string.chat_action_block) }
    }

    /** Touching a letter of the friend list's side bar brings that letter's first friend to the top. */
    @Test
    fun theSideBarJumpsToALettersFirstFriend() {
        me
        runBlocking {
            repository.addFriends(listOf(friend), emptyList(), "Zed")
            repository.addFriends(listOf("1A1zP1eP5QGefi2DMPTfTL5SLmv7DivfNa"), emptyList(), "Bob")
        }
        val (_, list) = openFriendList()
        // The list is sorted by display name, so the remarks give the order Bob, Zed and the
        // second friend sits at position 1.
        waitFor("both friends listed") { list.adapter.data.map { it.getDisplayName() } == listOf("Bob", "Zed") }
        var top = -1
        // Swaps in a LinearLayoutManager that records the position passed to
        // scrollToPositionWithOffset instead of scrolling, so the jump can be read from `top`.
        list.manager = object : androidx.recyclerview.widget.LinearLayoutManager(list.requireContext()) {
            override fun scrollToPositionWithOffset(position: Int, offset: Int) { top = position }
        }
        // The side bar is taken as the second child of the fragment's root view.
        val bar = (list.requireView() as android.view.ViewGroup).getChildAt(1)
        // The touch goes in at y = height × 25.5 / 27, the middle of the 26th of 27 equal bands,
        // which this test treats as Z (hence the name). The two zeros are the down and event
        // times, x is 1 and the meta state is 0.
        val z = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, bar.height * 25.5f / 27, 0)
        bar.dispatchTouchEvent(z)
        assertEquals(1, top)
    }

    /** Contact info deletes a friend after the confirm dialog (TaskCallback case 0), then closes. */
    @Test
    fun contactInfoDeletesAFriendOnConfirm() {
        me
        runBlocking { repository.addFriends(listOf(friend), emptyList(), "Bob") }
        val screen = start(ContactInfoActivity::class.java, "address" to friend)
        waitFor("the user shown") { screen.findViewById<TextView>(R.id.tv_name).text == "Bob" }
        // Delete opens a confirm dialog, and its tv_right view confirms. The test then waits for
        // the chain's friend list to empty and the screen to finish.
        screen.findViewById<View>(R.id.tv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick()
        waitFor("deleted on the chain") { node.friendsOf(me).isEmpty() }
        waitFor("the screen closed") { screen.isFinishing }
    }

    /** A stranger's contact info offers adding them, which opens the add-friend screen for that address. */
    @Test
    fun aStrangersContactInfoOpensAddFriend() {
        me
        // A user known here but not a friend (flag 0); writing the row also binds the database's converters to this test's Koin.
        runBlocking { friends.insertFriends(listOf(model.ContactError(friend, "Zed", "", "", 0, emptyList(), emptyList(), emptyMap()))) }
        val screen = start(ContactInfoActivity::class.java, "address" to friend)
        val add = screen.findViewById<View>(R.id.tv_add_friend)
        waitFor("the add action") { add.visibility == View.VISIBLE }
        // For a stranger the add action shows and the delete action stays hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_delete).visibility)
        add.performClick()
        var started: Intent? = null
        // nextStartedActivity removes the intent from the queue, so `also` keeps it for the
        // asserts below.
        waitFor("the add-friend screen") { shadowOf(screen).nextStartedActivity?.also { started = it } != null }
        assertEquals(AddFriendActivity::class.java.name, started!!.component!!.className)
        assertEquals(friend, started!!.getStringExtra("address"))
    }

    /** The contacts tab's black list entry opens the block list, which lists the users blocked on the chain. */
    @Test
    fun theBlockListShowsTheChainsBlockedUsers() {
        me
        // This repository call inside a transaction is what puts the friend in the chain's block
        // list, as the final wait checks.
        runBlocking { repository.transaction { repository.dataSource.inviteMembers(listOf(friend), 1) } }
        // Sets the static mContext field of ARouter's internal _ARouter class to this test's
        // application, reaching it by reflection because it is not public. The tab's black-list
        // click navigates through that router.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        val (tab, _) = openFriendList()
        tab.requireView().findViewById<View>(R.id.tv_black_list).performClick()
        // The block list screen is built from the intent that awaitStarted returns after the
        // click, and exactly one BlockListFragment must sit in it.
        val screen = Robolectric.buildActivity(BlockListActivity::class.java, awaitStarted()).setup().get()
        val list = screen.supportFragmentManager.fragments.filterIsInstance<BlockListFragment>().single()
        waitFor("the blocked user listed") { list.adapter.data.map { it.address } == listOf(friend) }
    }

    /** Contacts tab "+" -> join (/main/search_online) -> search a user: found on the chain, or refused. */
    @Test
    fun aUserIsSearchedByAddress() {
        me
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        val (tab, _) = openFriendList()
        tab.requireView().findViewById<View>(R.id.iv_add).performClick()
        // The "+" button shows a popup window, and its join item is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.join).performClick()
        val online = Robolectric.buildActivity(SearchOnlineActivity::class.java, awaitStarted()).setup().get()
        online.findViewById<View>(R.id.tv_search_user).performClick()
        val search = Robolectric.buildActivity(SearchUserActivity::class.java, shadowOf(online).nextStartedActivity).setup().get()
        search.findViewById<EditText>(R.id.et_search).setText("not-an-address")
        search.findViewById<View>(R.id.tv_search).performClick()
        // A string that is not an address must give the not-found toast, not a new screen.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == search.getString(R.string.chat_tips_user_not_found) }
        search.findViewById<EditText>(R.id.et_search).setText(friend)
        search.findViewById<View>(R.id.tv_search).performClick()
        var started: Intent? = null
        waitFor("the user's contact info") {
            // nextStartedActivity gives null once the queue is empty, so `?: started` keeps the
            // last intent seen. The loop ends only when that intent targets ContactInfoActivity.
            started = shadowOf(search).nextStartedActivity ?: started
            started?.component?.className == ContactInfoActivity::class.java.name
        }
        assertEquals(friend, started!!.getStringExtra("address"))
    }

    /** The join page shows the account's address, opens its QR code, and lists the ways in (scan). */
    @Test
    fun theJoinPageShowsTheAccountAndTheWaysIn() {
        me
        val screen = start(SearchOnlineActivity::class.java)
        // The account line is the chat_tips_search_my_account string formatted with the logged-in
        // address.
        assertEquals(screen.getString(R.string.chat_tips_search_my_account, me), screen.findViewById<TextView>(R.id.tv_my_account).text)
        screen.findViewById<View>(R.id.iv_my_qr).performClick()
        assertEquals(QRCodeActivity::class.java.name, awaitStarted().component!!.className)
        // The first row of the search options list opens the scanner.
        screen.findViewById<RecyclerView>(R.id.rv_search_options).clickRow(0, R.id.rl_container)
        assertEquals(QRScanActivity::class.java.name, awaitStarted().component!!.className)
    }

    /** A user is found by the phone bound to their address on the backup service (/backup/address-retrieve). */
    @Test
    fun aUserIsSearchedByTheirPhone() {
        val backend = CentralizedBackend()
        // try/finally stops the backend even when an assertion fails.
        try {
            me
            // DomainConfig keeps the first test's url manager; this test's Koin has its own.
            GlobalContext.get().get<RetrofitUrlManager>().putDomain("CENTRALIZED", backend.start())
            val backup = GlobalContext.get().get<ForwardingDataSource>()
            runBlocking {
                // The code the backend recorded after the first call is passed back in the second,
                // which binds the phone number to the friend's address; the !! throws if no code
                // was recorded.
                backup.signMessage("13800138000", PasswordData.BIND)
                backup.sendTransaction("13800138000", backend.lastCode!!, friend)
            }
            val search = start(SearchUserActivity::class.java)
            search.findViewById<EditText>(R.id.et_search).setText("13800138000")
            search.findViewById<View>(R.id.tv_search).performClick()
            var started: Intent? = null
            // Searching by the bound number must open contact info for the friend's address.
            waitFor("the user's contact info") { shadowOf(search).nextStartedActivity?.also { started = it } != null }
            assertEquals(ContactInfoActivity::class.java.name, started!!.component!!.className)
            assertEquals(friend, started!!.getStringExtra("address"))
        } finally {
            backend.stop()
        }
    }
}
