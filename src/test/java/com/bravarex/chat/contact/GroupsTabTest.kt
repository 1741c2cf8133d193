/*
 * Checks the groups page of the contacts tab. A ChatServer and a ChainNode are started for each
 * test instance and shut down afterwards. A group is created on the chat server, its local row is
 * deleted, and the server is written into the account's server list on the chain. The page must
 * then list the server, show the group under it and start the group's chat when the group is
 * tapped.
 */
package com.bravarex.chat.contact

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.message2.DomainConfig
import app.repository.ContractRepository
import app.repository.ModifyServerGroupLambda
import chain33.ChainNode
import chatserver.ChatServer
import com.bravarex.chat.account.awaitStarted
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.app.logIn
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.group.GroupFragment
import com.bravarex.chat.group.GroupListFragment
import com.bravarex.chat.group.GroupViewModel
import com.bravarex.chat.security.waitFor
import com.bravarex.chat.servers.clickRow
import com.bravarex.chatpro.R
import com.bravarex.chat.ui.ContactFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.DatabaseProvider

/** The contacts tab's groups page, against the stand-in chat server and chain node. */
@RunWith(RobolectricTestRunner::class)
class GroupsTabTest {
    private val chat = ChatServer().start()
    private val chain = ChainNode().start()

    @After
    fun stop() {
        chat.shutdown()
        chain.shutdown()
    }

    /** The groups page lists the account's server and, under it, the server's groups; a group opens its chat. */
    @Test
    fun theGroupsPageListsTheServersGroupsAndOpensOne() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        DomainConfig.updateChatUrl(chat.url())
        DomainConfig.updateContractUrl(chain.url())
        // Logging in with the fixed words only yields the friend's address. The following plain
        // logIn() makes the default account the current one, which then creates the group.
        val friend = logIn("legal winner thank year wave sausage worth useful legal winner thank yellow").address!!
        logIn()
        val vm = GlobalContext.get().get<GroupViewModel>()
        // createGroup runs asynchronously, so the wait below watches groupInfo until it is set.
        vm.createGroup(chat.url(), "Team", listOf(friend))
        waitFor("the group") { vm.groupInfo.value != null }
        val gid = vm.groupInfo.value!!.id
        runBlocking {
            // Deleting the local group row means the list can only get "Team" from the server. The
            // server entry is then written to the chain in a transaction and read back through
            // getServerGroup before any screen opens.
            DatabaseProvider.getDatabase().groupDao().deleteGroup(gid)
            val contracts = GlobalContext.get().get<ContractRepository>()
            contracts.transaction(ModifyServerGroupLambda(contracts, listOf(ServerGroupInfo("", 1, "home", chat.url()))))
            contracts.getServerGroup()
        }
        // Sets ARouter's internal context to this application by reflection, as in ContactsTest,
        // before the tab's clicks navigate.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_contact
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.findFragmentByTag("/main/contact") as ContactFragment
        // tv_group switches the tab to its groups page.
        tab.requireView().findViewById<TextView>(R.id.tv_group).performClick()
        val page = tab.childFragmentManager.fragments.filterIsInstance<GroupFragment>().single()
        // The page must list exactly one server, with the chat server's URL as its address.
        waitFor("the server") { page.mAdapter.data.map { it.address } == listOf(chat.url()) }
        // The server's GroupListFragment is added later, so single() runs only after the wait sees
        // it.
        waitFor("the server's page") { page.childFragmentManager.fragments.any { it is GroupListFragment } }
        val list = page.childFragmentManager.fragments.filterIsInstance<GroupListFragment>().single()
        waitFor("the group from the server") { list.mAdapter.data.map { it.name } == listOf("Team") }
        list.requireView().findViewById<RecyclerView>(R.id.rv_room).clickRow(0)
        val chatIntent = awaitStarted()
        // The started chat carries the group id as a string under "address" and channelType 1, the
        // same values openGroupChat uses for a group chat.
        assertEquals(gid.toString(), chatIntent.getStringExtra("address"))
        assertEquals(1, chatIntent.getIntExtra("channelType", -1))
    }
}
