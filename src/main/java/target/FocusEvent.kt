package target

import app.chat.data.ChatMessage
import chat.conversationId

/** A message's focus as the chat screen shows it: the message [logId], in the conversation [target]. */
data class FocusEvent(val logId: Long, val state: Int, val target: String, val focused: Boolean) {
    /** A message someone focused ([state]) or unfocused, as a signal reports it: its conversation is the target. */
    constructor(logId: Long, state: Int, message: ChatMessage?, focused: Boolean) :
        this(logId, state, message?.conversationId().orEmpty(), focused)
}
