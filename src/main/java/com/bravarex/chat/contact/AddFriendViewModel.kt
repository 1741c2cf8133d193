/*
 * Runs the add-friend request: source wraps the address, remark and message in an
 * AddFriendRequestBlock and hands it to request, along with this view model and its public
 * repository, manager, sender and settings. AppSettings members are forwarded to delegate, and
 * liveData is created on first access by LiveDataFactory.
 */
package com.bravarex.chat.contact

import androidx.lifecycle.MutableLiveData
import request.request
import com.seltavex.architecture.mvvm.LoadingViewModel
import message.MessageSender
import app.click2.AddFriendRequestBlock
import app.repository.ContractRepository
import settings.AppSettings
import contact.ContactManager

class AddFriendViewModel constructor(
    val repository: ContractRepository,
    val manager: ContactManager,
    val messageSender: MessageSender,
    val delegate: AppSettings,
) : LoadingViewModel(), AppSettings by delegate {

    val liveData: MutableLiveData<Unit> by lazy(LiveDataFactory)

    fun source(address: String, remark: String, msgStr: String) {
        request(block = AddFriendRequestBlock(this,
                address,
                remark,
                msgStr))
    }

    object LiveDataFactory : (() -> MutableLiveData<Unit>) {
        override fun invoke(): MutableLiveData<Unit> {
            return MutableLiveData()
        }
    }
}
