/*
 * Applies panel margin layout to a FrameLayout and treats the panel as expanded exactly while the
 * activity's chat input view reports itself expanded.
 */
package com.bravarex.chat.conversation

import android.widget.FrameLayout
import panel.PanelLayoutHelper

class ChatActivityBottomHelper(
	private val activity: ChatActivity,
	reference: FrameLayout,
	openMargin: Int,
	closeMargin: Int,
) : PanelLayoutHelper(reference, openMargin, closeMargin, 1) {
	override fun isExpanded(): Boolean = activity.binding.chatInputView.isExpand()
}
