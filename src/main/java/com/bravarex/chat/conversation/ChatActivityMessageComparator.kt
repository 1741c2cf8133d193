/*
 * Orders chat messages by datetime, earliest first. compareValues counts a null datetime as
 * smaller than any value.
 */
package com.bravarex.chat.conversation

import app.chat.data.ChatMessage

class ChatActivityMessageComparator<T> : Comparator<ChatMessage> {
    override fun compare(o1: ChatMessage, o2: ChatMessage) =
            compareValues(o1.datetime, o2.datetime)
}
