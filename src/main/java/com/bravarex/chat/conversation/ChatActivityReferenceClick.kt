/*
 * Downloads the quoted message and observes the result with a ChatEventObserver that also receives
 * the clicked view, with the activity as owner.
 */
package com.bravarex.chat.conversation

import android.view.View
import app.interceptor.DownloadManager2
import app.chat.data.ChatMessage
import app.chat.mute.ChatEventObserver

internal fun observeReferenceClick(
	 quoteMessage: ChatMessage,
	curActivity: ChatActivity, view: View,
): Unit {
    DownloadManager2.download(quoteMessage).observe(curActivity,
            ChatEventObserver(curActivity, view, quoteMessage))
}
