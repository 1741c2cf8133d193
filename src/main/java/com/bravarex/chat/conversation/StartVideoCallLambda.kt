/*
 * Zero-argument callback that makes the activity start an RTC call with argument 2.
 */
package com.bravarex.chat.conversation

internal class StartVideoCallLambda(private val activity: ChatActivity) : Function0<Unit> {
    override fun invoke() {
        activity.startRTCCall(2)
    }
}
