/*
 * Wraps a provider click so it can run later; invoking it passes the stored view and message to
 * handleClick.
 */
package com.bravarex.chat.conversation

import android.view.View
import app.chat.data.ChatMessage
import app.chat.ui.BaseMessageProvider

internal class ChatActivityItemClickAction(
	private val curItem: BaseMessageProvider,
	private val view: View,
	private val message: ChatMessage,
) : Function0<Unit> {
	public override fun invoke(): Unit {
		curItem.handleClick(view, message)
	}
}
