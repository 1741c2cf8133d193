/*
 * Shows one group's details and acts as the hub for managing it. initView reads groupId and wires
 * the horizontal member row. initData observes the group's row in the local database and asks the
 * view model to refresh it from the server; each emitted group goes through showGroup, which fills
 * the views and shows or hides controls by the user's role. onClick routes each control to its
 * screen or action. The companion methods handle the server's connection state and the two
 * confirmation dialogs, and the screen finishes once quitResult or kickResult emits.
 */
package com.bravarex.chat.group

import android.app.AlertDialog
import android.view.View
import android.widget.Switch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.target.GroupMemberInfo
import avatarimage.AvatarImages
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.bean.Server
import app.binding.ConnectionManager
import app.binding.FragmentEventObserver
import app.account.task.ActivityRouteCallback
import app.account.task.RouteCallbackDispatcher
import model.Group
import org.koin.androidx.viewmodel.ext.android.viewModel
import dialog.EasyDialog
import dialog.EasyDialogContract

/**
 * A group's info (extra groupId), from group_info, refreshed from its server: name, members, the server and whether
 * it is connected; from here the members, adding and removing them, admins, the mute list, the name, the QR code,
 * and leaving or (the owner) disbanding the group; its avatar (edited at edit_group_avatar), the members' row, and for
 * managers the mute-all switch and who may join.
 */
@Route(path = "/main/group_info")
class GroupInfoActivity : BizActivity(), View.OnClickListener {

    /**
     * initView also reads it straight from the groupId extra, defaulting to 0L.
     */
    @Autowired
    @JvmField
    var groupId = 0L

    /**
     * Null until the first group arrives from the database. onClick ignores every click until
     * then, and showGroup uses the null to recognise its first call.
     */
    var groupInfo: Group? = null

    val viewModel: GroupViewModel by viewModel()

    private val layout by lazy { layoutInflater.inflate(R.layout.activity_group_info, null) }

    override fun getRoot(): View = layout

    private fun text(id: Int) = layout.findViewById<TextView>(id)

    /** The members' avatar row: a click opens the member's contact info. */
    private val members = object : BaseQuickAdapter<GroupMemberInfo, BaseViewHolder>(R.layout.item_group_user_avatar) {
        override fun convert(holder: BaseViewHolder, item: GroupMemberInfo) {
            holder.setText(R.id.tv_name, item.nickname.ifEmpty { item.address })
            // Every member gets the default round avatar, since null is passed as the image
            // source.
            AvatarImages.load(holder.getView(R.id.iv_avatar), null, R.mipmap.default_avatar_round)
        }
    }

    override fun initView() {
        groupId = intent.getLongExtra("groupId", 0L)
        layout.findViewById<RecyclerView>(R.id.rv_group_users).also {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = members
        }
        // The click passes the member's address, this group's id and the member's role on to the
        // next screen.
        members.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/main/contact_info").withString("address", members.data[position].address)
                .withLong("groupId", groupId).withInt("role", members.data[position].getRole()).navigation(this)
        }
    }

    override fun initData() {
        // Null rows from the database are skipped, so showGroup only ever sees a loaded group.
        viewModel.getDatabase().groupDao().getGroupLive(groupId).observe(this) { it?.let(::showGroup) }
        viewModel.getGroupInfo(groupId)
        // Either a quit or a kick result closes the screen, whatever value is emitted.
        viewModel.quitResult.observe(this) { finish() }
        viewModel.kickResult.observe(this) { finish() }
    }

    override fun setEvent() {
        layout.findViewById<com.bravarex.widget.CustomTitleBar>(R.id.title_bar).setOnLeftClickListener { finish() }
        // Each listed control, and the avatar below, sends its clicks to onClick.
        listOf(R.id.tv_group_name, R.id.tv_member_num, R.id.add_group_user, R.id.remove_group_user, R.id.tv_admin_num,
            R.id.ll_mute_list, R.id.iv_group_qr, R.id.exit_group, R.id.disband_group, R.id.sv_mute_all, R.id.tv_join_type)
            .forEach { text(it).setOnClickListener(this) }
        layout.findViewById<View>(R.id.iv_avatar).setOnClickListener(this)
    }

    private fun showGroup(group: Group) {
        // first is taken before groupInfo is overwritten, so the connection setup at the end runs
        // only on the first group delivered.
        val first = groupInfo == null
        groupInfo = group
        // The user's role in the group is 0 when there is no person record, and the visibility
        // rules below depend on it. A role above 0 shows remove, mute list, mute all and join
        // type. Role 2 shows the admin count and disband, and hides exit.
        val role = group.person?.getRole() ?: 0
        text(R.id.tv_group_name).text = group.getDisplayName()
        text(R.id.tv_group_uid).text = group.markId
        text(R.id.tv_member_num).text = "${getString(R.string.chat_title_group_user)} (${group.memberNum})"
        text(R.id.tv_server_name).text = group.server.name.ifEmpty { group.server.address }
        AvatarImages.load(layout.findViewById(R.id.iv_avatar), group.avatar, R.mipmap.default_avatar_room)
        // Members are ordered by role, highest first: roles 0, 2, 1 display as 2, 1, 0.
        members.setList(group.members.orEmpty().sortedByDescending { it.getRole() })
        // The switch is on only for muteType 1. The join text uses limit2 for joinType 1 and
        // limit1 for any other value.
        layout.findViewById<Switch>(R.id.sv_mute_all).isChecked = group.muteType == 1
        text(R.id.tv_join_type).text = getString(if (group.joinType == 1) R.string.chat_group_join_limit2 else R.string.chat_group_join_limit1)
        for (id in listOf(R.id.remove_group_user, R.id.ll_mute_list, R.id.sv_mute_all, R.id.tv_join_type)) text(id).visibility = if (role > 0) View.VISIBLE else View.GONE
        for (id in listOf(R.id.tv_admin_num, R.id.disband_group)) text(id).visibility = if (role == 2) View.VISIBLE else View.GONE
        text(R.id.exit_group).visibility = if (role == 2) View.GONE else View.VISIBLE
        if (first) {
            val server = group.server
            // With no connection for the server the state counts as disconnected, so the server
            // tip shows until a connected state arrives.
            val state = viewModel.connection.getConnection(server.address)?.state?.value ?: ConnectionManager.STATE_DISCONNECTED
            onServerChanged(this, server, ConnectionManager.keyOf(server.address) to state)
            // Guarded by first, this registers one observer per screen however many times the
            // database emits.
            viewModel.connection.observeConnectState(this, FragmentEventObserver(this, server))
        }
    }

    override fun onClick(v: View) {
        val group = groupInfo ?: return
        fun open(path: String) = ARouter.getInstance().build(path).withSerializable("groupInfo", group).navigation(this)
        when (v.id) {
            R.id.tv_group_name -> ARouter.getInstance().build("/main/edit_group_name").withLong("groupId", groupId)
                .withString("groupName", group.name).withString("groupPubName", group.publicName).navigation(this)
            R.id.tv_member_num -> open("/main/group_user")
            // ClickDispatcher2's case 6: the same navigation.
            R.id.add_group_user -> ARouter.getInstance().build("/main/create_invite_group").withString("server", group.server.address)
                .withLong("groupId", groupId).withBoolean("selectFromOA", group.groupType != 0).navigation(this, 100)
            R.id.remove_group_user -> open("/main/remove_group_user")
            R.id.tv_admin_num -> open("/main/admin_list")
            R.id.ll_mute_list -> ARouter.getInstance().build("/main/mute_list").withLong("groupId", groupId).navigation(this)
            R.id.iv_group_qr -> open("/main/group_qrcode")
            // canEdit is true only for a role above 0, the same test that shows the manager
            // controls.
            R.id.iv_avatar -> ARouter.getInstance().build("/main/edit_group_avatar").withLong("groupId", groupId)
                .withBoolean("canEdit", (group.person?.getRole() ?: 0) > 0).withString("avatar", group.avatar).navigation(this)
            // Mute all (1) or not (0): GroupInfoSecondTask, GroupInfoFirstTask.
            R.id.sv_mute_all -> (if ((v as Switch).isChecked) GroupInfoSecondTask(this) else GroupInfoFirstTask(this))()
            // Anyone may join (0) or no one (1): GroupInfoThirdTask, GroupInfoFourthTask.
            R.id.tv_join_type -> AlertDialog.Builder(this).setItems(arrayOf(getString(R.string.chat_group_join_limit1),
                getString(R.string.chat_group_join_limit2))) { _, which -> (if (which == 0) GroupInfoThirdTask(this) else GroupInfoFourthTask(this))() }.show()
            // Both leaving and disbanding ask first through confirm, each with its own listener on
            // the confirm button.
            R.id.exit_group -> confirm(R.string.chat_dialog_tips_exit_group, ActivityRouteCallback(this))
            R.id.disband_group -> confirm(R.string.chat_dialog_tips_disband_group, RouteCallbackDispatcher(this))
        }
    }

    /**
     * Builds a two-button dialog with cancel on the left and confirm on the right; only the right
     * button is given a listener.
     */
    private fun confirm(message: Int, listener: EasyDialogContract.OnButtonClickListener) {
        EasyDialog.Builder().setTitle(getString(R.string.biz_tips)).setMessage(getString(message))
            .setLeftText(getString(R.string.biz_cancel)).setRightText(getString(R.string.biz_confirm))
            .setRightListener(listener).build(this).show()
    }

    companion object {
        /** The group's server connected or not, as its connection (the pair's key) says. */
        @JvmStatic
        fun onServerChanged(activity: GroupInfoActivity, server: Server, pair: Pair<String, Int>) {
            // Events for any other connection key are ignored, so only this group's server changes
            // the tip. The tip is hidden when connected and shown for every other state.
            if (pair.first != ConnectionManager.keyOf(server.address)) return
            activity.text(R.id.tv_server_tips).visibility = if (pair.second == ConnectionManager.STATE_CONNECTED) View.GONE else View.VISIBLE
        }

        /** Disbands the group (RouteCallbackDispatcher case 2). */
        @JvmStatic
        fun onPrimaryDialogConfirm(activity: GroupInfoActivity, dialog: EasyDialogContract) {
            dialog.dismiss()
            activity.viewModel.disbandGroup(activity.groupInfo?.server?.address, activity.groupId)
        }

        /** Leaves the group (ActivityRouteCallback case 2). */
        @JvmStatic
        fun onSecondaryDialogConfirm(activity: GroupInfoActivity, dialog: EasyDialogContract) {
            dialog.dismiss()
            // With no group loaded, the address becomes an empty string.
            activity.viewModel.quitGroup(activity.groupInfo?.server?.address.orEmpty(), activity.groupId)
        }
    }
}
