/*
 * Follows the same download-and-observe flow as observeLayoutClick, but as a ChatActivity
 * extension whose observer gets the message first and 2 as its third argument.
 */
package com.bravarex.chat.conversation

import app.interceptor.DownloadManager2
import app.chat.data.ChatMessage
import app.chat.mute.ChatActivityObserver

internal fun ChatActivity.observeLayoutClickState(quoteMessage: ChatMessage): Unit {
    val elegantCode = DownloadManager2.download(quoteMessage)
    val observer = ChatActivityObserver(quoteMessage, this, 2)
    elegantCode.observe(this, observer)
}
