/*
 * Starts a download of the quoted message and observes the returned result with a
 * ChatActivityObserver, using the activity as the observing owner.
 */
package com.bravarex.chat.conversation

import app.interceptor.DownloadManager2
import app.chat.data.ChatMessage
import app.chat.mute.ChatActivityObserver

internal fun observeLayoutClick(quoteMessage: ChatMessage, curActivity: ChatActivity): Unit {
    val checker = DownloadManager2.download(quoteMessage)
    val lambda = ChatActivityObserver(curActivity, quoteMessage)
    checker.observe(curActivity, lambda)
}
