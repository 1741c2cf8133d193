/*
 * Carries one page of chat messages plus refresh and last-page flags.
 */
package app.chat.vm

import app.chat.data.ChatMessage
import java.io.Serializable

data class ChatFileWrapper(
        val list: List<ChatMessage>,
        val isRefresh: Boolean,
        val isLastPage: Boolean
) : Serializable
