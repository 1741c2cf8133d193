package util

import app.chat.data.ChatMessage
import app.chat.target.MessageEvent
import target.FocusEvent

/** The event's message. */
fun MessageEvent.chatMessage(): ChatMessage = data as ChatMessage

/** The event's focus change. */
fun MessageEvent.focusInfo(): FocusEvent = data as FocusEvent
