/*
 * Works like the reference-click observation, but as an extension whose ChatActivityObserver gets
 * the message, the activity and the value 3.
 */
package com.bravarex.chat.conversation

import app.interceptor.DownloadManager2
import app.chat.data.ChatMessage
import app.chat.mute.ChatActivityObserver

fun ChatActivity.observeReferenceClickState(quoteMessage: ChatMessage): Unit {
    DownloadManager2.download(quoteMessage).observe(this,
            ChatActivityObserver(quoteMessage, this, 3))
}
