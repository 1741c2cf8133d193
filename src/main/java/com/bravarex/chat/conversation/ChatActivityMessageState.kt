/*
 * Refreshes a single adapter row with a MSG_STATE payload, finding the row's position through
 * equality-based indexOf on the adapter data.
 */
package com.bravarex.chat.conversation

import androidx.core.os.bundleOf
import app.chat.data.ChatMessage

fun ChatActivity.notifyMessageState(currentMessage: ChatMessage, state: Int) {
    val chatAdapter = mAdapter
    val position = chatAdapter.data.indexOf(currentMessage)
    chatAdapter.notifyItemChanged(position, bundleOf("MSG_STATE" to state))
}
