package com.bravarex.chat.conversation

import netutils.AppUtils
import app.chat.media.ForwardFileChecker
import app.chat.data.ChatMessage
import router.ARouterHelper
import source.MessageEndpoint
import source.MessageSource
import app.ui.ext.ToastUtils

suspend internal fun forwardMessage(activity: ChatActivity, currentMessage: ChatMessage) {
    // The source records channel type, sender and target; a missing id, address or name becomes an
    // empty string.
    with(MessageSource(
        activity.channelType,
        MessageEndpoint(activity.viewModel.fromId() ?: "",
        AppUtils.toChatSession(activity.viewModel).getPeerName()),
        MessageEndpoint(
                    activity.address ?: "",
                    activity.rawName ?: ""
                )
    )) {
        val clone = currentMessage.clone()
        // The source is set on the clone, never on currentMessage.
        clone.setSource(this)
        val options = arrayListOf(clone)
        ForwardFileChecker.checkForwardFile(activity, options) { error, selected ->
            if (error != null) {
                ToastUtils.show(activity, error)
            } else {
                ARouterHelper.getInstance().build("/main/contact_select")
                        .withSerializable("messages", selected)
                        .navigation()
            }
        }
    }
}
