/*
 * Serves as a callback taking an optional error and the selected messages. On error it only toasts
 * the text. Otherwise it maps each message to a ChatListItem, builds forward content and a
 * MessageSource for the activity's current chat, wraps both in PreSendData and navigates to the
 * "/main/contact_select" route with it as the "preSend" extra.
 */
package com.bravarex.chat.conversation

import com.bravarex.chat.R
import app.chat.data.ChatListItem
import app.chat.data.ChatMessage
import app.chat.data.GroupMemberView
import ext.toChatSession
import model.ContactError
import entity.MessageParticipant
import message.MessageContent.MessageContentFactory
import message.MessageSource
import router.ARouterHelper
import target.PreSendData
import app.ui.ext.ToastUtils

class ForwardSelectedMessages(private val activity: ChatActivity) : (String?, ArrayList<ChatMessage>) -> Unit {
    override fun invoke(errorMessage: String?, messages: ArrayList<ChatMessage>) {
        if (errorMessage == null) {
            val messageList =
                messages.map {
                    ChatListItem(
                        name = it.sender?.getDisplayName() ?: it.from,
                        nickname = if (it.channelType == 0) {
                            (it.sender as ContactError?)?.nickname ?: ""
                        } else {
                            (it.sender as GroupMemberView?)?.nickname ?: ""
                        },
                        msgType = it.msgType,
                        // The content carries no extra or reference here (a quote is the message's own).
                        content = it.msg,
                        datetime = it.datetime
                    )
                }
            // With no selected messages the user is only told so, and no route is opened.
            if (messageList.isEmpty()) {
                ToastUtils.show(activity, R.string.chat_tips_selected_message_empty)
            } else {
                val source = MessageSource(
                    activity.channelType, activity.viewModel.toChatSession(), MessageParticipant(
                        activity.address.orEmpty(), activity.name.orEmpty()
                    )
                )
                val content = MessageContentFactory.createForward(activity, messageList)
                val param = PreSendData(8, content, source)
                ARouterHelper.getInstance().build("/main/contact_select").withSerializable("preSend", param)
                    .navigation()
            }
        } else {
            ToastUtils.show(activity, errorMessage)
        }
    }
}
