package com.bravarex.chat.ui

import androidx.lifecycle.MutableLiveData
import app.click.ClickDispatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.vm.ContactSelectViewModel
import company.CompanyService
import component.service
import contact.ContactManager
import app.chat.data.ChatMessage
import app.chat.data.RecentFriendMsg
import extension.hasOddFlag
import extension.isFlagOneSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import message.MessageSender
import model.ContactError
import model.Group
import observer.SwitchObserver
import org.koin.androidx.viewmodel.ext.android.getViewModel
import chat.ui.lambda.SelectionCallbacks
import settings.AppSettings
import app.chat.target.ChatTargetOwner
import target.PreSendData
import app.observer.LiveDataObserver

class ForwardSelectFragment : ContactSelectFragment() {
    @Autowired
    @JvmField
    var preSend: PreSendData? = null

    @Autowired
    @JvmField
    var messages: ArrayList<ChatMessage>? = null

    override fun initListener() {
        super.initListener()
        adapter.callbacks = SelectionCallbacks(this)
        binding.bottomBar.btnConfirm.setOnClickListener(ClickDispatcher(this))
    }

    override fun initData() {
        super.initData()
        viewModel.selectedContact.observe(viewLifecycleOwner, SwitchObserver(this))
        viewModel.pendingList.observe(viewLifecycleOwner, LiveDataObserver(this))
    }

    override fun onUsersSelected(users: List<String>) {
        // Only the first selected user is forwarded to; an empty list throws here.
        viewModel.forward(users[initialPosition])
    }

    class ForwardSelectViewModel(
        private val delegate: AppSettings,
        private val contactManager: ContactManager,
        private val messageSender: MessageSender
    ) : ContactSelectViewModel(delegate) {

        private val companyService by service<CompanyService>("/oa/service")
        val pendingList by lazy { MutableLiveData<Unit>() }
        val selectedContact by lazy { MutableLiveData<ChatTargetOwner?>() }

        private suspend fun canSendTo(group: Group): Boolean {
            // Groups without the odd flag are refused before any member lookup.
            if (!group.hasOddFlag()) return false

            // With no current address, the lookup runs with an empty string.
            val address = delegate.address ?: ""
            val info = contactManager.getGroupUserInfo(group.id, address)

            return when {
                // A role of 0 is refused only when flag one is set; an expireTime later than now
                // refuses anyone.
                group.isFlagOneSet() && info.role() == 0 -> false
                info.expireTime() > System.currentTimeMillis() -> false
                else -> true
            }
        }

        fun checkSendPermission(contact: ChatTargetOwner) {
            // On failure the loading state is cleared but selectedContact is left unchanged.
            val handler = CoroutineExceptionHandler { _, _ ->
                hideLoading()
            }
            launch(handler) {
                showLoading(true)
                var selected = true
                // Nonzero types are checked as groups; a non-Group contact is first resolved to
                // its group by id.
                if (contact.type != 0) {
                    selected = if (contact is Group) {
                        canSendTo(contact)
                    } else {
                        val group = contactManager.getGroupInfo(contact.id)
                        canSendTo(group)
                    }
                } else when (contact) {
                    // Put the company server first in the contact's server list
                    is ContactError -> {
                        companyService?.fetchUser(contact.id)?.let {
                            // A fetched user with no company throws here, which the handler turns
                            // into no selection.
                            contact.serverList.add(0, Server("company", it.company!!.name, it.company!!.serverUrl))
                        }
                    }
                    is RecentFriendMsg -> {
                        companyService?.fetchUser(contact.id)?.let {
                            contact.serverList?.add(0, Server("company", it.company!!.name, it.company!!.serverUrl))
                        }
                    }
                }
                hideLoading()
                // Null tells the observer the contact was refused.
                selectedContact.value = if (selected) contact else null
            }
        }

        fun forward(address: String) {
            launch {
                messageSender.forward(address)
                // Emits only after the forward call returns.
                pendingList.value = Unit
            }
        }
    }

    override val viewModel: ForwardSelectViewModel
        get() = requireActivity().getViewModel()

    companion object {
        const val initialPosition = 0
    }
}
