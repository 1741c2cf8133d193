/*
 * Applies panel margin layout to a RelativeLayout, taking its expanded state from the same chat
 * input view that the bottom helper reads.
 */
package com.bravarex.chat.conversation

import android.widget.RelativeLayout
import panel.PanelLayoutHelper

class ChatActivityContainerHelper(
	private val activity: ChatActivity,
	reference: RelativeLayout,
	openMargin: Int,
	closeMargin: Int,
) : PanelLayoutHelper(reference, openMargin, closeMargin, 0) {
	override fun isExpanded(): Boolean = activity.binding.chatInputView.isExpand()
}
