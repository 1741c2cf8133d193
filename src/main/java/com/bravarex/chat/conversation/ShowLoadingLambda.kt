/*
 * Zero-argument callback that switches the activity's loading indicator on.
 */
package com.bravarex.chat.conversation

internal class ShowLoadingLambda(private val activity: ChatActivity) : Function0<Unit> {
    override fun invoke() {
        activity.loading(true)
    }
}
