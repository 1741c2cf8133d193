/*
 * Orders chat messages by ascending datetime; compareValues puts null first.
 */
package com.bravarex.chat.conversation

import app.chat.data.ChatMessage

class TimestampComparator<T> : Comparator<ChatMessage> {
    override fun compare(o1: ChatMessage, o2: ChatMessage): Int = compareValues(o1.datetime, o2.datetime)
}
