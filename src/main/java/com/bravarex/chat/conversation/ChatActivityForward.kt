/*
 * Forwards one message by cloning it and tagging the clone with a source built from the activity's
 * channel, session and peer. The forward-file check then either shows an error toast or opens
 * contact selection with the approved messages.
 */
package com.bravarex.chat.conversation

import entity.MessageParticipant
import ext.toChatSession
import app.chat.media.ForwardFileChecker
import app.chat.data.ChatMessage
import router.ARouterHelper
import message.MessageSource
import app.ui.ext.ToastUtils

suspend internal fun forwardMessage(activity: ChatActivity, currentMessage: ChatMessage) {
    // A missing address or name becomes an empty string in the participant.
    with(MessageSource(
        activity.channelType,
        activity.viewModel.toChatSession(),
        MessageParticipant(
                    activity.address ?: "",
                    activity.name ?: ""
                )
    )) {
        val clone = currentMessage.clone()
        // The source is assigned on the clone and never on currentMessage.
        clone.source = this
        val options = arrayListOf(clone)
        // A non-null error only produces a toast. Otherwise the checked list goes to the contact
        // selection route under the key messages.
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
