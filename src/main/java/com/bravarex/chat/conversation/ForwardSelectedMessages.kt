package com.bravarex.chat.conversation

import com.bravarex.chat.R
import app.chat.data.ChatListItem
import app.chat.data.ChatMessage
import app.chat.data.GroupMemberView
import ext.toChatSession
import model.ContactError
import model.MessageContentFactory
import model.MessageSource
import model.RecentSessionDaoImpl
import prefs.AudioConstants
import router.ARouterHelper
import target.ContactSelectParams
import app.ui.ext.ToastUtils

/**
 * A non-null error message wins: it is only shown as a toast and the messages are ignored.
 */
class ForwardSelectedMessages(private val activity: ChatActivity) : (String?, ArrayList<ChatMessage>) -> Unit {
    override fun invoke(errorMessage: String?, messages: ArrayList<ChatMessage>) {
        if (errorMessage == null) {
            val messageList =
                messages.map {
                    // Missing sender names become empty strings. Channel type 0 reads the nickname
                    // as ContactError; any other type reads it as GroupMemberView.
                    ChatListItem(
                        name = it.sender?.name ?: "",
                        nickname = if (it.channelType == 0) {
                            (it.sender as ContactError?)?.nickname ?: ""
                        } else {
                            (it.sender as GroupMemberView?)?.nickname ?: ""
                        },
                        msgType = it.msgType,
                        content = it.msg.clone().apply {
                            // Extra is dropped only when this flag is set, but the reference is
                            // always cleared before forwarding.
                            if (AudioConstants.clearExtraOnForward) {
                                setExtra(null)
                            }
                            setReference(null)
                        },
                        datetime = it.datetime
                    )
                }
            // An empty selection shows a tip instead of opening the contact picker.
            if (messageList.isEmpty()) {
                ToastUtils.show(activity, R.string.chat_tips_selected_message_empty)
            } else {
                // Pairs the viewModel's current address and session nickname with this chat's
                // address and name; a null address or name becomes an empty string.
                val source = MessageSource(
                    activity.channelType, RecentSessionDaoImpl(
                        activity.viewModel.address.orEmpty(), activity.viewModel.toChatSession().nickname
                    ), RecentSessionDaoImpl(
                        activity.address.orEmpty(), activity.rawName.orEmpty()
                    )
                )
                val content = MessageContentFactory.createForward(activity, messageList)
                val param = ContactSelectParams(8, content, source)
                ARouterHelper.getInstance().build("/main/contact_select").withSerializable("preSend", param)
                    .navigation()
            }
        } else {
            ToastUtils.show(activity, errorMessage)
        }
    }
}
