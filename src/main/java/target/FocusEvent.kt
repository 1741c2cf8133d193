package target

/** A message's focus as the chat screen shows it: the message [logId], in the conversation [target]. */
data class FocusEvent(val logId: Long, val state: Int, val target: String, val focused: Boolean)
