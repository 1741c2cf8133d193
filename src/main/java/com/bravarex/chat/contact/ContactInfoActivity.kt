/*
 * Shows one user's contact page, looked up by address, and acts on it. initData connects live data
 * from the view model, the database and the user repository to observers that call back into this
 * class's companion functions, which update the views. showUser stores the user in user and the
 * user's first server address in server, and the click handler and the server-state display read
 * both. Blocking, unblocking and deleting go through the view model, and a delete result closes
 * the page. The connection tip reacts only to events for the user's chat server or their team's IM
 * server, matched by connection key.
 */
package com.bravarex.chat.contact

import android.view.View
import android.content.Intent
import android.net.Uri
import app.binding.ConnectionManager
import app.binding.FragmentEventObserver
import app.chat.data.GroupMemberView
import app.click2.ContactClickListener
import app.click2.ContactObserver
import app.click2.ContactStateObserver
import app.click2.TaskCallback
import app.ui.ext.ToastUtils
import company.CompanyUser
import dialog.EasyDialog
import dialog.EasyDialogContract
import model.Group
import state.LoadingState
import app.click2.ContactUnblockUserRequestBlock
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.core.session.data.UserRepository
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityContactInfoBinding
import model.ContactError
import company.Company
import kotlin.jvm.internal.Ref.ObjectRef
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.DatabaseProvider
import request.request

/**
 * A user's contact info (extra "address"): name, address and remark as stored, refreshed from the
 * chain; from here, chat, remark, block or unblock, and delete the friend.
 */
@Route(path = "/main/contact_info")
class ContactInfoActivity : BizActivity(), View.OnClickListener {

    /**
     * initView also reads this from the intent directly; an absent extra leaves it empty.
     */
    @Autowired
    @JvmField
    var address = ""

    /**
     * 0 means the page was not opened from a group, and no group member name is fetched.
     */
    @Autowired
    @JvmField
    var groupId = 0L

    private val viewModel by viewModel<ContactViewModel>()

    private val binding by init { ActivityContactInfoBinding.inflate(layoutInflater) }

    /**
     * Null until the stored record arrives, or when there is none. While null, the delete action
     * does nothing, the add action shows and the delete action stays hidden.
     */
    private var user: ContactError? = null

    /**
     * A mutable holder shared with the connection observer made in initData. The observer
     * therefore sees the address showUser stores later, not the value at subscription time.
     */
    private val server = ObjectRef<String>()

    override fun getRoot(): View = binding.root

    override fun initView() {
        // An absent address becomes empty, and an absent groupId becomes 0.
        address = intent.getStringExtra("address").orEmpty()
        groupId = intent.getLongExtra("groupId", 0L)
    }

    override fun initData() {
        viewModel.stateLive.observe(this, ContactStateObserver(this, 0))
        // Observes the stored record for this address, so every later change to that row redraws
        // the page.
        DatabaseProvider.getDatabase().friendUserDao().getUserDetailLive(address).observe(this, ContactStateObserver(this, 1))
        viewModel.groupRelativeInfo.observe(this, ContactStateObserver(this, 2))
        viewModel.unBlockResult.observe(this, ContactStateObserver(this, 3))
        viewModel.deleteResult.observe(this, ContactStateObserver(this, 4))
        viewModel.teamUser.value.observe(this, ContactObserver(this, 0))
        viewModel.user.observe(this, ContactObserver(this, 4))
        // Asks the view model to refresh the user; the result comes back through viewModel.user.
        viewModel.getUser(address)
        // Group membership is fetched only when a group id was passed.
        if (groupId != 0L) viewModel.getGroupRelativeInfo(groupId, address)
        // The holder is still empty when this subscribes; showUser fills it once a stored user
        // arrives.
        get<ConnectionManager>().observeConnectState(this, FragmentEventObserver(this, server))
        get<UserRepository>().getCompanyUserLive(address).observe(this, ContactObserver(this, 1))
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { finish() }
        // All five actions share onClick, which dispatches on the view id.
        listOf(binding.tvChat, binding.tvRemark, binding.tvBlock, binding.tvDelete, binding.tvAddFriend).forEach { it.setOnClickListener(this) }
    }

    private fun showUser(contact: ContactError?) {
        user = contact
        // Takes the first of the user's servers. With no user or no servers the holder becomes
        // null, and no server state is shown for the chat server.
        server.element = contact?.servers?.firstOrNull()?.address
        // Without a stored user, the name line shows the address.
        binding.tvName.text = contact?.getDisplayName() ?: address
        binding.tvAddress.text = address
        binding.tvRemark.text = contact?.remark
        binding.tvBlock.setText(if (isBlocked()) R.string.chat_action_unblock else R.string.chat_action_block)
        // A stranger can be added; only a friend can be deleted.
        binding.tvAddFriend.visibility = if (contact?.isFriend() == true) View.GONE else View.VISIBLE
        binding.tvDelete.visibility = if (contact?.isFriend() == true) View.VISIBLE else View.GONE
    }

    /**
     * Bit 2 of the flag marks a block: flag 3 reads as blocked, flag 1 as not, and no user counts
     * as not blocked.
     */
    private fun isBlocked() = (user?.flag ?: 0) and 2 == 2

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_chat -> openChat()
            R.id.tv_add_friend -> ARouter.getInstance().build("/main/add_friend").withString("address", address).navigation(this)
            R.id.tv_remark -> ARouter.getInstance().build("/main/contact_remark").withString("address", address)
                .withString("remark", user?.remark).navigation(this)
            // The action follows the flag at click time, and the label changes only when the
            // stored record does.
            R.id.tv_block -> if (isBlocked()) {
                // Unblocking runs as a request block object; blocking runs repository.blockUser
                // for this one address inside the view model's request.
                viewModel.request(block = ContactUnblockUserRequestBlock(viewModel, address))
            } else {
                viewModel.request { execute { viewModel.repository.blockUser(listOf(address)) } }
            }
            // Nothing happens without a stored user. The dialog's right button confirms through
            // TaskCallback with that user.
            R.id.tv_delete -> user?.let {
                EasyDialog.Builder().setTitle(getString(R.string.biz_tips)).setMessage(getString(R.string.chat_dialog_delete_friend))
                    .setLeftText(getString(R.string.biz_cancel)).setRightText(getString(R.string.biz_confirm))
                    .setRightListener(TaskCallback(this, it)).build(this).show()
            }
        }
    }

    /**
     * The chat is opened by address; its name is null when no user is stored.
     */
    private fun openChat() = ARouter.getInstance().build("/main/chat").withString("address", address)
        .withInt("channelType", 0).withString("name", user?.getDisplayName()).navigation(this)

    companion object {
        /** ContactStateObserver case 0: the view model's loading. */
        @JvmStatic
        fun onLoadingChanged(activity: ContactInfoActivity, state: LoadingState) = activity.setupLoading(state)

        /** ContactStateObserver case 1: the user as stored (friend_user). */
        @JvmStatic
        fun onErrorChanged(activity: ContactInfoActivity, user: ContactError?) = activity.showUser(user)

        /** ContactStateObserver case 2: opened from a group, the user's name in it. */
        @JvmStatic
        fun onStatusChanged(activity: ContactInfoActivity, info: Pair<Group?, GroupMemberView?>?) {
            // A null pair or member leaves the group line as it was.
            val member = info?.second ?: return
            // An empty display name falls back to the member's user id.
            activity.binding.tvGroupMember.text = member.getDisplayName().ifEmpty { member.userId }
            activity.binding.tvGroupMember.visibility = View.VISIBLE
        }

        /** ContactStateObserver case 3: the unblock failed. */
        @JvmStatic
        fun onBlacklistChanged(activity: ContactInfoActivity, unit: Unit) = ToastUtils.show(activity, R.string.chat_tips_unblock_fail)

        /** ContactStateObserver's other case: the friend is deleted. */
        @JvmStatic
        fun onDeleteChanged(activity: ContactInfoActivity, unit: Unit) = activity.finish()

        /** ContactObserver case 0: the user's team member record, fetched; its phone is called from here. */
        @JvmStatic
        fun onUserLoaded(activity: ContactInfoActivity, user: CompanyUser?) {
            // Set on every call, so a record that becomes null hides the line again; text and
            // click handling are set only for a record.
            activity.binding.tvTeam.visibility = if (user == null) View.GONE else View.VISIBLE
            user ?: return
            // Null fields are skipped. For example, with position null, the other three fields are
            // joined by single spaces.
            activity.binding.tvTeam.text = listOfNotNull(user.entName, user.depName, user.position, user.phone).joinToString(" ")
            activity.binding.tvTeam.setOnClickListener(ContactClickListener(activity, user, 0))
        }

        /** ContactObserver case 1: the stored team member record; its team's IM server connected or not. */
        @JvmStatic
        fun onUserRefreshed(activity: ContactInfoActivity, user: CompanyUser) {
            // Only a record with a company watches its team's IM server connection.
            user.company?.let { company -> activity.get<ConnectionManager>().observeConnectState(activity, FragmentEventObserver(activity, company)) }
        }

        /** ContactObserver case 2. */
        @JvmStatic
        fun onFriendAdded(activity: ContactInfoActivity, unit: Unit) = ToastUtils.show(activity, R.string.chat_tips_add_friend_success)

        /** ContactObserver case 3. */
        @JvmStatic
        fun onFriendRemoved(activity: ContactInfoActivity, unit: Unit) = activity.finish()

        /** ContactObserver's other case: reading the user failed. */
        @JvmStatic
        fun onInfoChanged(activity: ContactInfoActivity, error: Any?) = ToastUtils.show(activity, (error as? Throwable)?.message.orEmpty())

        /** ContactClickListener case 0: the team member's phone, dialled. */
        @JvmStatic
        fun onCallClick(activity: ContactInfoActivity, user: CompanyUser, view: View) =
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + user.phone.orEmpty())))

        /** ContactClickListener's other case: a chat with the user. */
        @JvmStatic
        fun onChatClick(activity: ContactInfoActivity, user: CompanyUser, view: View) = activity.openChat()

        /** PopupDismissListener case 0: the popup held in [popup] is gone. */
        @JvmStatic
        fun onPopupDismissed(popup: ObjectRef<*>) {
            // Clearing the holder drops its reference to the dismissed popup.
            popup.element = null
        }

        /** TaskCallback case 0: deleting [user] confirmed. */
        @JvmStatic
        fun onDeleteConfirmed(activity: ContactInfoActivity, user: ContactError, dialog: EasyDialogContract) {
            (dialog as EasyDialog).dismiss()
            // The dialog closes before the delete starts; the page itself closes when deleteResult
            // reports.
            activity.viewModel.deleteFriend(user.address)
        }

        /** ActivityRouteCallback case 1: deleting the user shown confirmed, as TaskCallback case 0. */
        @JvmStatic
        fun onDialogConfirm(activity: ContactInfoActivity, dialog: EasyDialogContract) = activity.user?.let { onDeleteConfirmed(activity, it, dialog) }

        /** The user's chat server (the ref's value) connected or not, as its connection (the pair's key) says. */
        @JvmStatic
        fun onRemarkChanged(activity: ContactInfoActivity, server: ObjectRef<String>, pair: Pair<String, Int>) =
            server.element?.let { activity.showServerState(it, pair) }

        /** The same for the user's team's IM server. */
        @JvmStatic
        fun onCompanyLoaded(activity: ContactInfoActivity, company: Company, pair: Pair<String, Int>) =
            activity.showServerState(company.imServer, pair)
    }

    private fun showServerState(server: String, pair: Pair<String, Int>) {
        // Each event carries one connection key, and an event for any other server is ignored.
        // That way the chat-server and team-server observers each react only to their own server.
        if (pair.first != ConnectionManager.keyOf(server)) return
        // Any state other than connected shows the tip.
        binding.tvServerTips.visibility = if (pair.second == ConnectionManager.STATE_CONNECTED) View.GONE else View.VISIBLE
    }
}
