/*
 * Drives the group screens under Robolectric against a ChatServer started for each test instance.
 * openInfo logs in a friend account and then the owner, creates the group "Team" with the friend
 * through GroupViewModel, and builds GroupInfoActivity for the new id. Tests open child screens
 * with open(), which clicks a view and builds the activity it started, then act on them. Results
 * are checked in the logged-in account's database, on the server, or by reading the group back
 * through GroupRepository. Switching accounts is just logIn with another mnemonic, so whoever
 * logged in last decides which database and connection a step uses. ownerDoes posts signed
 * requests straight to the server to raise the group signals a member's connection receives.
 */
package com.bravarex.chat.group

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.message2.DomainConfig
import chatserver.ChatServer
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.app.logIn
import com.bravarex.chat.app.logOut
import com.bravarex.chat.conversation.chooseFromMenu
import com.bravarex.chat.security.waitFor
import com.bravarex.chat.servers.clickRow
import com.bravarex.chatpro.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.bravarex.chat.conversation.chooseFromTitleBar
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.DatabaseProvider

/** The group's screens from its info screen (/main/group_info), against the stand-in chat server. */
@RunWith(RobolectricTestRunner::class)
class GroupInfoScreensTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server; stop shuts it
     * down.
     */
    private val chat = ChatServer().start()
    /**
     * A getter rather than a stored value, because the database follows whichever account is
     * logged in.
     */
    private val db get() = DatabaseProvider.getDatabase()
    private lateinit var friend: String
    private lateinit var owner: String
    /**
     * Set by createGroup; stays 0 until a group has been created.
     */
    private var gid = 0L

    @After
    fun stop() = chat.shutdown()

    /** The owner's group "Team" with a friend; the info screen of whoever is logged in then. */
    private fun openInfo(asFriend: Boolean = false): GroupInfoActivity {
        createGroup(asFriend)
        // The group id is the only extra the info screen is given.
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity::class.java).putExtra("groupId", gid)
        return Robolectric.buildActivity(GroupInfoActivity::class.java, intent).setup().get()
            .also { screen -> waitFor("the info") { screen.groupInfo?.memberNum == 2 } }
    }

    private fun createGroup(asFriend: Boolean) {
        // The splash screen is built before any login.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        DomainConfig.updateChatUrl(chat.url())
        // The friend logs in only to obtain its address; the owner logs in last, so the group is
        // created as the owner.
        friend = logIn(FRIEND).address!!
        owner = logIn().address!!
        val vm = GlobalContext.get().get<GroupViewModel>()
        vm.createGroup(chat.url(), "Team", listOf(friend))
        waitFor("the group") { vm.groupInfo.value != null }
        gid = vm.groupInfo.value!!.id
        // For the friend's view, the friend logs back in and fetches the group so that it is
        // stored in the friend's own database.
        if (asFriend) {
            logIn(FRIEND)
            runBlocking { vm.repository.getGroupInfo(chat.url(), gid, 1) }
        }
    }

    /** Clicks [id] and builds the screen it starts (the app's started activities are one queue). */
    private inline fun <reified T : Activity> Activity.open(id: Int): T {
        // Clicks the view on this activity; the screen it starts is recorded by the shadow.
        findViewById<View>(id).performClick()
        var started: Intent? = null
        waitFor("the next screen") {
            // nextStartedActivity removes one intent per call, so intents for other screens are
            // passed over, and a match is kept across polls by the elvis.
            started = shadowOf(this).nextStartedActivity?.takeIf { it.component?.className == T::class.java.name } ?: started
            started != null
        }
        return Robolectric.buildActivity(T::class.java, started).setup().get()
    }

    /**
     * Each member-picking screen hosts exactly one GroupUserListFragment, whose root view is the
     * list; single throws otherwise.
     */
    private fun FragmentActivity.memberList() =
        supportFragmentManager.fragments.filterIsInstance<GroupUserListFragment>().single().let { it.requireView() as RecyclerView to it }

    /**
     * Reads the member from the logged-in account's database; null once removed.
     */
    private fun member(address: String) = runBlocking { db.groupUserDao().getMember(gid, address) }

    @Test
    fun theInfoShowsTheGroupAndItsMembers() {
        val info = openInfo()
        assertEquals("Team", info.findViewById<TextView>(R.id.tv_group_name).text.toString())
        // open builds the member screen; memberList returns its list view and the fragment.
        val (list, members) = info.open<GroupUserActivity>(R.id.tv_member_num).memberList()
        waitFor("the members") { members.mAdapter.data.size == 2 }
        // The owner first.
        assertEquals(listOf(logIn().address, friend), members.mAdapter.data.map { it.userId })
        assertTrue(list.adapter!!.itemCount == 2)
    }

    /** The connection's state reaches the screen through FragmentEventObserver (cases 0 and 3). */
    @Test
    fun theServerTipShowsOnceTheConnectionIsClosed() {
        // The tip is a view on the info screen, hidden while connected.
        val tips = openInfo().findViewById<View>(R.id.tv_server_tips)
        waitFor("connected") { tips.visibility == View.GONE }
        // Closing every connection should flip the tip to visible.
        GlobalContext.get().get<app.binding.ConnectionManager>().closeAll()
        waitFor("the tip") { tips.visibility == View.VISIBLE }
    }

    /** A member's row opens their contact info, which, opened from the group, shows their name in it. */
    @Test
    fun aMembersRowOpensTheirInfoWithTheirNameInTheGroup() {
        val info = openInfo()
        // Row 1 is the friend, since the owner is row 0.
        info.findViewById<RecyclerView>(R.id.rv_group_users).clickRow(1)
        var started: Intent? = null
        // The started intent is kept once seen, because reading it removes it from the queue.
        waitFor("the member's info") { shadowOf(info).nextStartedActivity?.also { started = it } != null }
        assertEquals(friend, started!!.getStringExtra("address"))
        val contact = Robolectric.buildActivity(com.bravarex.chat.contact.ContactInfoActivity::class.java, started).setup().get()
        // A view that shows the member's name in the group only when the screen was opened from a
        // group.
        val name = contact.findViewById<TextView>(R.id.tv_group_member)
        waitFor("the name in the group") { name.visibility == View.VISIBLE }
        // The shown name is expected to be the friend's address.
        assertEquals(friend, name.text.toString())
    }

    @Test
    fun theNameIsEditedForEveryMember() {
        val info = openInfo()
        // The rename screen is started from the group name view.
        val edit = info.open<EditGroupNameActivity>(R.id.tv_group_name)
        edit.findViewById<EditText>(R.id.et_group_name).setText("Crew")
        edit.findViewById<View>(R.id.tv_submit).performClick()
        // The edit screen finishing marks the submitted rename as done.
        waitFor("the rename") { edit.isFinishing }
        // The info screen still open behind it picks up the new name.
        waitFor("the info's name") { info.findViewById<TextView>(R.id.tv_group_name).text.toString() == "Crew" }
        // The server keeps it encrypted with the group key; a member reads it back decrypted.
        logIn(FRIEND)
        // Read back as the friend, fetched from the server rather than the local database.
        val read = runBlocking { GlobalContext.get().get<app.repository.GroupRepository>().getGroupInfo(chat.url(), gid, 1) }
        assertEquals("Crew", read.dataOrNull()!!.name)
    }

    @Test
    fun aMemberIsRemoved() {
        // The removal screen lists the members that can be picked.
        val remove = openInfo().open<RemoveGroupUserActivity>(R.id.remove_group_user)
        val (list, members) = remove.memberList()
        // Only members below the owner can be picked.
        waitFor("the members") { members.mAdapter.data.map { it.userId } == listOf(friend) }
        // Picks the only listed row, the friend, before confirming.
        list.clickRow(0)
        remove.findViewById<View>(R.id.bt_confirm).performClick()
        // The screen finishes once the removal has gone through.
        waitFor("the removal") { remove.isFinishing }
        // The friend is gone from the owner's local members.
        assertNull(member(friend))
    }

    @Test
    fun anAdminIsSetAndCancelled() {
        // The admin list is opened first and stays alive to show the result of the set screen.
        val admins = openInfo().open<AdminListActivity>(R.id.tv_admin_num)
        val set = admins.open<SetAdminActivity>(R.id.tv_add_admin)
        val (list, members) = set.memberList()
        waitFor("the members") { members.mAdapter.data.map { it.userId } == listOf(friend) }
        list.clickRow(0)
        // Picking a member on the set screen makes them admin and finishes it.
        waitFor("the admin") { set.isFinishing }
        // Role 1 is expected for an admin and 0 for a plain member.
        assertEquals(1, member(friend)!!.role)
        val rows = admins.findViewById<RecyclerView>(R.id.rv_admin)
        waitFor("the admin list") { rows.adapter!!.itemCount == 1 }
        // clickRow with a view id clicks that child of the row, here the cancel-admin button.
        rows.clickRow(0, R.id.iv_cancel_admin)
        waitFor("the admin cancelled") { member(friend)!!.role == 0 }
    }

    @Test
    fun aMemberIsMutedAndLetSpeak() {
        val mute = openInfo().open<MuteListActivity>(R.id.ll_mute_list)
        val (list, members) = mute.memberList()
        waitFor("the members") { members.mAdapter.data.map { it.userId } == listOf(friend) }
        list.clickRow(0)
        // tv_mute applies the mute to the picked member.
        mute.findViewById<View>(R.id.tv_mute).performClick()
        val muted = mute.findViewById<RecyclerView>(R.id.rv_mute)
        waitFor("the mute list") { muted.adapter!!.itemCount == 1 }
        // The mute is stored as an end time in the future.
        assertTrue(member(friend)!!.muteTime > System.currentTimeMillis())
        muted.clickRow(0, R.id.iv_cancel_mute)
        waitFor("the mute ended") { muted.adapter!!.itemCount == 0 }
        // Ending the mute stores 0.
        assertEquals(0L, member(friend)!!.muteTime)
    }

    @Test
    fun aMemberLeavesTheGroup() {
        // The info screen as the friend sees it, so exit_group acts for the friend.
        val info = openInfo(asFriend = true)
        info.findViewById<View>(R.id.exit_group).performClick()
        // Confirms the exit dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick()
        waitFor("the exit") { info.isFinishing }
        // Back as the owner, the server's member count is expected to drop from 2 to 1.
        logIn()
        val members = runBlocking { GlobalContext.get().get<app.repository.GroupRepository>().getGroupInfo(chat.url(), gid, 1) }
        assertEquals(1, members.dataOrNull()!!.memberNum)
    }

    @Test
    fun anotherAccountJoinsFromTheGroupsInvitation() {
        openInfo()
        // openInfo left the owner logged in, so this returns the owner's address.
        val owner = logIn().address!!
        // Logs out before the third account logs in.
        logOut()
        logIn(JOINER)
        // The server's JoinGroup signal, on the joiner's connection, stores the group as joined.
        val connection = GlobalContext.get().get<app.binding.ConnectionManager>()
        // The join is only tried once the joiner's connection to this server is up.
        waitFor("the joiner's connection") { connection.getConnection(chat.url())?.isConnected() == true }
        // The join screen gets the server, the group id and the inviter as extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), JoinGroupInfoActivity::class.java)
            .putExtra("server", chat.url()).putExtra("groupId", gid).putExtra("inviterId", owner)
        val join = Robolectric.buildActivity(JoinGroupInfoActivity::class.java, intent).setup().get()
        // The public info reached the screen once its member count shows 2.
        waitFor("the group's public info") { join.findViewById<TextView>(R.id.tv_member_num).text == "2" }
        join.findViewById<View>(R.id.btn_join_group).performClick()
        waitFor("the group's chat") { join.isFinishing }
        waitFor("the group's chat started") {
            shadowOf(join).nextStartedActivity?.component?.className == com.bravarex.chat.conversation.ChatActivity::class.java.name
        }
        // The infix and binds before ==, so this tests the low bit of the stored group's flag.
        waitFor("the joined group") { runBlocking { db.groupDao().getGroup(gid) }?.let { it.flag and 1 == 1 } == true }
    }

    /** The owner's request from another device ([body]'s group is ours), signed with its key as the app signs one. */
    private fun ownerDoes(op: String, body: String) {
        // The signed input is a millisecond timestamp and a device tag joined by '*'.
        val input = "${System.currentTimeMillis()}*ownerdev"
        // Key index 0 of a BTY wallet built from TEST_MNEMONIC signs for the owner.
        val key = walletapi.Walletapi.newWalletFromMnemonic_v2("BTY", com.bravarex.chat.app.TEST_MNEMONIC).newKeyPriv(0)
        // The signature is over the SHA-256 digest of input, not input itself.
        val sign = walletapi.Walletapi.chatSign(java.security.MessageDigest.getInstance("SHA-256").digest(input.toByteArray()), key)
        // The Signature header joins the base64 signature, the input and the signer's address with
        // '#'; GID in body becomes the group id.
        val request = okhttp3.Request.Builder().url(chat.url() + "/group/app/" + op)
            .header("Signature", java.util.Base64.getEncoder().encodeToString(sign) + "#" + input + "#" + owner)
            .post(okhttp3.RequestBody.create(null, body.replace("GID", gid.toString()))).build()
        // Passes only when the response body contains code 0; use closes the response.
        okhttp3.OkHttpClient().newCall(request).execute().use { assertTrue(it.body!!.string().contains("\"code\":0")) }
    }

    /** The friend logged in with its connection open, the group stored on its side (no screen refreshes it meanwhile). */
    private fun friendOnline() {
        createGroup(asFriend = true)
        val connection = GlobalContext.get().get<app.binding.ConnectionManager>()
        // Open, and authenticated on the server's side (the signals go to authenticated connections): it is still the owner's.
        waitFor("the friend's connection") { connection.getConnection(chat.url())?.isConnected() == true && chat.isOnline(owner) }
    }

    /**
     * The !! throws if the group is not stored in the logged-in account's database.
     */
    private fun group() = runBlocking { db.groupDao().getGroup(gid) }!!

    @Test
    fun theGroupsAvatarIsUploaded() {
        // Its own OSS server, shut down in finally.
        val oss = oss.OssServer().start()
        try {
            val info = openInfo()
            // The OSS host is the account's first chat server.
            logIn().updateInfo { servers = listOf(com.bravarex.chat.core.data.bean.Server("1", "oss", oss.url())) }
            // The avatar editor is started from the info screen's avatar view.
            val edit = info.open<EditGroupAvatarActivity>(R.id.iv_avatar)
            edit.findViewById<View>(R.id.layout_right).performClick()
            ((ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(1).performClick()
            // The gallery's pick, then the crop screen's answer (PictureSelector and UCrop are their own screens).
            val picked = java.io.File(edit.cacheDir, "picked.jpeg").apply { writeBytes(jpeg()) }
            // Calls the picture selector's result listener directly with one LocalMedia for the
            // file, as if it had been picked.
            com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(mutableListOf(com.luck.picture.lib.entity.LocalMedia().apply { path = picked.path }))
            var crop: Intent? = null
            // Waits for the UCropActivity intent, skipping any others started meanwhile.
            waitFor("the crop") { shadowOf(edit).nextStartedActivity?.takeIf { it.component?.className == com.yalantis.ucrop.UCropActivity::class.java.name }?.let { crop = it } != null }
            val cropped = java.io.File(edit.cacheDir, "cropped.jpeg").apply { writeBytes(jpeg()) }
            // Feeds the crop result back with the cropped file's Uri under UCrop.EXTRA_OUTPUT_URI.
            shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, android.net.Uri.fromFile(cropped)))
            // Once uploaded, the stored avatar is a URL on the OSS server.
            waitFor("the new avatar") { group().avatar.startsWith(oss.url()) }
            assertTrue(oss.file(group().avatar)!!.isNotEmpty())
        } finally {
            oss.shutdown()
        }
    }

    @Test
    fun aPhotoTakenForTheAvatarGoesToTheCrop() {
        val edit = openInfo().open<EditGroupAvatarActivity>(R.id.iv_avatar)
        // Camera permission is granted up front so the take-photo entry opens the capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        edit.findViewById<View>(R.id.layout_right).performClick()
        ((ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
        var take: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor("the camera screen") {
            // The capture screen is started for a result, so it is read from the for-result queue,
            // keeping its request.
            shadowOf(edit).nextStartedActivityForResult?.takeIf { it.intent.component?.className == com.bravarex.chat.ui.CaptureActivity::class.java.name }?.let { take = it } != null
        }
        val capture = Robolectric.buildActivity(com.bravarex.chat.ui.CaptureActivity::class.java, take!!.intent).setup().get()
        // The camera is a device: the photo it took.
        val photo = java.io.File(capture.cacheDir, "photo.jpeg").apply { writeBytes(jpeg()) }
        // onPictureSuccess is called directly with the photo's path.
        capture.onPictureSuccess(photo.path)
        // Returns the capture screen's result code and intent to the editor as the result of its
        // request.
        shadowOf(edit).receiveResult(take!!.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        var crop: Intent? = null
        waitFor("the crop") { shadowOf(edit).nextStartedActivity?.takeIf { it.component?.className == com.yalantis.ucrop.UCropActivity::class.java.name }?.let { crop = it } != null }
        // The crop is expected to start from the taken photo's file Uri.
        assertEquals(android.net.Uri.fromFile(photo), crop!!.getParcelableExtra<android.net.Uri>(com.yalantis.ucrop.UCrop.EXTRA_INPUT_URI))
    }

    @Test
    fun theGroupsCodeOpensItToAnotherAccount() {
        val code = openInfo().open<GroupQRCodeActivity>(R.id.iv_group_qr)
        // Reads the text encoded in the QR image view.
        val text = com.bravarex.chat.account.readQr(code.findViewById(R.id.iv_g_pic))
        logOut()
        logIn(JOINER)
        // Read by the joiner's scanner: the group's join screen, with its public info from the group's server.
        qrcode.QrScanner.handleScan(code, text)
        var started: Intent? = null
        // The scan is expected to start a screen; its intent is kept once seen.
        waitFor("the join screen") { shadowOf(code).nextStartedActivity?.let { started = it } != null }
        val join = Robolectric.buildActivity(JoinGroupInfoActivity::class.java, started).setup().get()
        waitFor("the group's public info") { join.findViewById<TextView>(R.id.tv_member_num).text == "2" }
        // The code carries the owner as inviter.
        assertEquals(owner, started!!.getStringExtra("inviterId"))
    }

    @Test
    fun theOwnerMutesAllAndClosesJoining() {
        val info = openInfo()
        // Toggles mute-all directly on the info screen.
        info.findViewById<View>(R.id.sv_mute_all).performClick()
        info.findViewById<View>(R.id.tv_join_type).performClick()
        // Option 1 of the join-type dialog is expected to store joinType 1.
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(1)
        // Both settings are checked in the owner's stored group.
        waitFor("the switches") { group().muteType == 1 && group().joinType == 1 }
        // The screen shows the stored state once it has read it back.
        waitFor("the switch on") { info.findViewById<android.widget.Switch>(R.id.sv_mute_all).isChecked }
        // The member avatar row: the owner first.
        assertEquals(2, info.findViewById<RecyclerView>(R.id.rv_group_users).adapter!!.itemCount)
    }

    @Test
    fun aMemberHearsTheGroupsChanges() {
        friendOnline()
        // Three owner changes, each its own request: avatar, join type, and the friend's member
        // type.
        ownerDoes("group-avatar", """{"id":GID,"avatar":"http://a/b.png"}""")
        ownerDoes("group-join-type", """{"id":GID,"joinType":1}""")
        ownerDoes("member-type", """{"id":GID,"memberId":"$friend","memberType":1}""")
        // The friend's stored group is expected to reflect all three; memberType 1 appears as role
        // 1.
        waitFor("the signals") { group().let { it.avatar == "http://a/b.png" && it.joinType == 1 && it.person!!.getRole() == 1 } }
    }

    @Test
    fun aMutedMemberCannotWrite() {
        friendOnline()
        val intent = Intent(RuntimeEnvironment.getApplication(), com.bravarex.chat.conversation.ChatActivity::class.java)
            .putExtra("address", gid.toString()).putExtra("channelType", 1)
        val chatScreen = Robolectric.buildActivity(com.bravarex.chat.conversation.ChatActivity::class.java, intent).setup().get()
        val input = chatScreen.findViewById<EditText>(R.id.et_input)
        // Writable before any mute.
        assertTrue(input.isEnabled)
        // The screen's refresh of the group from its server (fetchGroupInfoFlow) is answered first.
        val opened = System.currentTimeMillis()
        // Waits 1500 ms of wall time so the screen's group refresh lands before the mute rather
        // than after it.
        waitFor("the refresh") { System.currentTimeMillis() > opened + 1500 }
        // A positive muteTime mutes the friend; the request with 0 below ends it.
        ownerDoes("member-mute-time", """{"id":GID,"memberIds":["$friend"],"muteTime":600000}""")
        waitFor("the mute") { !input.isEnabled && !chatScreen.findViewById<View>(R.id.tv_send).isEnabled }
        assertTrue(group().person!!.getMuteTime() > System.currentTimeMillis())
        // Mute-all keeps a plain member closed once its own mute ends.
        ownerDoes("member-mute-time", """{"id":GID,"memberIds":["$friend"],"muteTime":0}""")
        waitFor("the mute ended") { input.isEnabled }
        ownerDoes("group-mute-type", """{"id":GID,"muteType":1}""")
        waitFor("mute-all") { !input.isEnabled }
        // The input's hint shows the mute-all tip.
        assertEquals(chatScreen.getString(R.string.chat_tips_mute_state1), input.hint)
        // Sent anyway (by HTTP, which names its sender: this test's connection is still the owner's), the server refuses it.
        val sent = app.chat.data.ChatMessage(0, "", 1, "", gid.toString(), 0, 0, 1, message.MessageContent().apply { content = "hi" }, null, null)
        // MessageSender prepares the bare message before the HTTP send.
        GlobalContext.get().get<message.MessageSender>().prepareMessage(sent)
        runBlocking { GlobalContext.get().get<app.message2.HttpSender>().sendMessage(chat.url(), sent) }
        // A refused send is expected to leave state 1 and no server log id.
        assertEquals(1 to 0L, sent.state to sent.logId)
        // The server stored no group message.
        assertTrue(chat.messages().none { it.channelType == 1 })
    }

    @Test
    fun theGroupChatOpensTheGroupsInfo() {
        openInfo()
        val intent = Intent(RuntimeEnvironment.getApplication(), com.bravarex.chat.conversation.ChatActivity::class.java)
            .putExtra("address", gid.toString()).putExtra("channelType", 1)
        val chatScreen = Robolectric.buildActivity(com.bravarex.chat.conversation.ChatActivity::class.java, intent).setup().get()
        chatScreen.chooseFromTitleBar(R.string.chat_action_info)
        var started: Intent? = null
        waitFor("the info screen") {
            // Drains the started intents in order and keeps the first for GroupInfoActivity, since
            // the title bar may start others before it.
            started = generateSequence { shadowOf(chatScreen).nextStartedActivity }.firstOrNull { it.component?.className == GroupInfoActivity::class.java.name }
            started != null
        }
        val info = Robolectric.buildActivity(GroupInfoActivity::class.java, started).setup().get()
        // The info screen built from that intent loads both members.
        waitFor("the group's info") { info.groupInfo?.memberNum == 2 }
    }

    /**
     * Mnemonics for the friend and joiner accounts; the owner is whichever account logIn opens by
     * default.
     */
    private companion object {
        const val FRIEND = "legal winner thank year wave sausage worth useful legal winner thank yellow"
        const val JOINER = "letter advice cage absurd amount doctor acoustic avoid letter advice cage above"
    }
}

/**
 * A 40x40 JPEG encoded in memory, written out as the picked, cropped or taken photo.
 */
private fun jpeg(): ByteArray = java.io.ByteArrayOutputStream().also {
    android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
}.toByteArray()
