/*
 * Zero-argument callback that tells the owning ChatActivity to dismiss.
 */
package com.bravarex.chat.conversation

internal class DismissLambda(private val activity: ChatActivity) : Function0<Unit> {
    override fun invoke() {
        activity.dismiss()
    }
}
