/*
 * Holds, as a reusable function object, the same error-or-navigate branch as the lambda in
 * forwardMessage: an error string shows a toast, and a null error opens contact selection carrying
 * the selected messages.
 */
package com.bravarex.chat.conversation

import app.chat.data.ChatMessage
import router.ARouterHelper
import app.ui.ext.ToastUtils

internal class ChatActivityForwardCallback(
	private val activity: ChatActivity,
) : Function2<String?, ArrayList<ChatMessage>, Unit> {
	public override fun invoke(error: String?, selected: ArrayList<ChatMessage>): Unit {
		if (error != null) {
            ToastUtils.show(activity, error)
        } else {
            ARouterHelper.getInstance().build("/main/contact_select")
                    .withSerializable("messages", selected)
                    .navigation()
        }
	}
}
