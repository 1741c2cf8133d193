/*
 * Picks a contact to forward messages to, sharing one activity-scoped `ForwardSelectViewModel`. A
 * click asks the view model to check send permission. The view model posts the contact, or null on
 * refusal, to `selectedContact`. The fragment observes that, builds copies of the pre-send data or
 * the selected messages, and shows `ForwardDialog`. Posting to `pendingList` opens the main screen
 * with a route to that target's chat.
 */
package com.bravarex.chat.ui

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.click.RouteConfig
import com.bravarex.chat.R
import com.bravarex.chat.widget.ForwardDialog
import app.chat.data.MessageUtils
import chat.ui.lambda.ForwardSelectLambda
import router.ARouterHelper
import app.ui.ext.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.vm.ContactSelectViewModel
import company.CompanyService
import router.Router.service
import contact.ContactManager
import app.chat.data.ChatMessage
import extension.hasOddFlag
import extension.isFlagOneSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import message.MessageSender
import model.ContactError
import model.Group
import org.koin.androidx.viewmodel.ext.android.getViewModel
import settings.AppSettings
import app.chat.target.ChatTargetOwner
import target.PreSendData

class ForwardSelectFragment : ContactSelectFragment() {
    @Autowired
    @JvmField
    var preSend: PreSendData? = null

    @Autowired
    @JvmField
    var messages: ArrayList<ChatMessage>? = null

    override fun initListener() {
        super.initListener()
        // SelectionCallbacks case 0 (its merged listener isn't built yet): a group is picked only when its
        // first server is known. (The given binding has no bottom bar: its confirm button isn't joined.)
        adapter.setOnItemClickListener { _, _, i ->
            val contact = adapter.data[i].contact
            // Type 1 counts as a group here; it needs a non-empty server list and a live
            // connection for the first server's address.
            if (contact.getType() == 1 && (contact.servers.isEmpty() || service.getConnection(contact.servers[0].address) == null)) {
                ToastUtils.show(this, R.string.chat_tips_can_not_forward_group_no_server)
            } else getViewModel().checkSendPermission(contact)
        }
    }

    override fun initData() {
        super.initData()
        getViewModel().selectedContact.observe(viewLifecycleOwner) { onContactSelected(it) }
        // LiveDataObserver case 8: once sent, the chat with the target opens through the main screen's link.
        getViewModel().pendingList.observe(viewLifecycleOwner) { target ->
            ARouterHelper.getInstance().build("/app/main").withParcelable("route", Uri.parse(RouteConfig.ROUTE_BASE +
                "?type=chatNotification&address=" + target.getId() + "&channelType=" + target.getType()))
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(requireActivity())
        }
    }

    /**
     * SwitchObserver case 3 (its merged observer isn't built yet): the picked target (null when refused)
     * gets, after confirming, the pre-send message or the forwardable selected messages, each a copy to it.
     */
    private fun onContactSelected(target: ChatTargetOwner?) {
        val me = getViewModel().address.orEmpty()
        // Each copy has id 0 and is stamped with the current time, sent from `me` to the target.
        // The `target!!` holds because `copy` is only called in the else branch after the null
        // check.
        fun copy(type: Int, content: message.MessageContent, source: message.MessageSource?) =
            ChatMessage(0, "", target!!.getType(), me, target.getId(), System.currentTimeMillis(), 0, type, content, source, null)
        when {
            target == null -> ToastUtils.show(this, R.string.chat_tips_can_not_forward_group)
            target.getId() == me -> ToastUtils.show(this, R.string.chat_tips_can_not_forward_self)
            target.servers.isEmpty() -> ToastUtils.show(this, R.string.chat_tips_can_not_forward_no_server)
            else -> {
                // Mentions are always dropped on forward.
                val list = preSend?.let { listOf(copy(it.flags, it.content, it.source)) } ?: messages.orEmpty()
                    .filter { MessageUtils.isForwardable(it) }.map { copy(it.msgType, it.msg.apply { mentions = null }, it.source) }
                if (list.isEmpty()) ToastUtils.show(this, R.string.chat_tips_forward_msg_empty)
                else ForwardDialog(requireContext(), list, target, ForwardSelectLambda(this, target)).show()
            }
        }
    }

    override fun onUsersSelected(users: List<String>) {
        // Expects a non-empty list; only the address at index `initialPosition` (0) is forwarded
        // to.
        getViewModel().forward(users[initialPosition])
    }

    class ForwardSelectViewModel(
        private val delegate: AppSettings,
        val contactManager: ContactManager,
        val messageSender: MessageSender
    ) : ContactSelectViewModel(delegate) {

        private val companyService by service<CompanyService>("/oa/service")
        val pendingList by lazy { MutableLiveData<ChatTargetOwner>() }
        val selectedContact by lazy { MutableLiveData<ChatTargetOwner?>() }

        /**
         * Refuses a group unless it has the odd flag. With flag one set, a member of role 0 is
         * refused, and a member whose mute ends in the future is refused. E.g. a mute ending at
         * 10:05 checked at 10:00 gives false.
         */
        private suspend fun canSendTo(group: Group): Boolean {
            if (!group.hasOddFlag()) return false

            val address = delegate.address ?: ""
            val info = contactManager.getGroupUserInfo(group.getId(), address)

            return when {
                group.isFlagOneSet() && info.role == 0 -> false
                info.muteEndTime() > System.currentTimeMillis() -> false
                else -> true
            }
        }

        fun checkSendPermission(contact: ChatTargetOwner) {
            // On any failure the loading indicator is hidden and `selectedContact` is never
            // posted, so the click has no further effect.
            val handler = CoroutineExceptionHandler { _, _ ->
                hideLoading()
            }
            launch(handler) {
                showLoading(true)
                var selected = true
                // Type-0 contacts pass without a check. Any other type is checked as a group, and
                // a non-`Group` object is first loaded by its id.
                if (contact.getType() != 0) {
                    selected = if (contact is Group) {
                        canSendTo(contact)
                    } else {
                        val group = contactManager.getGroupInfo(contact.getId())
                        canSendTo(group)
                    }
                } else when (contact) {
                    // Put the company server first in the contact's server list
                    is ContactError -> {
                        companyService?.fetchUser(contact.address)?.let {
                            // For example, servers [A] become [company, A]. The fetched user must
                            // have a company, or the `!!` throws.
                            contact.servers = listOf(Server("company", it.company!!.name, it.company!!.imServer)) + contact.servers
                        }
                    }
                }
                hideLoading()
                // Posting null makes the fragment show the "can not forward group" toast.
                selectedContact.value = if (selected) contact else null
            }
        }

        fun forward(address: String) {
            launch {
                ForwardMessageCoroutine(this@ForwardSelectViewModel, address)
            }
        }
    }

    /**
     * Taken from the activity, so the fragment and the activity see the same view model instance
     * and LiveData.
     */
    override fun getViewModel(): ForwardSelectViewModel = requireActivity().getViewModel()

    companion object {
        const val initialPosition = 0
    }
}
