package target

import app.chat.data.ChatMessage

/** A message someone focused ([state]) or unfocused, and whether the account itself has focused it. */
data class FocusChange(val logId: Long, val state: Int, val message: ChatMessage?, val focused: Boolean)
