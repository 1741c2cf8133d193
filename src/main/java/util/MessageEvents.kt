package util

import app.chat.data.ChatMessage
import app.chat.target.MessageEvent
import chat.conversationId
import target.FocusChange
import target.FocusEvent

/** The event's message. */
fun MessageEvent.chatMessage(): ChatMessage = data as ChatMessage

/** The event's focus change; the chat server's signal (a [FocusChange]) is matched by its message's conversation. */
fun MessageEvent.focusInfo(): FocusEvent = (data as? FocusChange)?.let {
    FocusEvent(it.logId, it.state, it.message?.conversationId().orEmpty(), it.focused)
} ?: data as FocusEvent
