/*
 * Tells every listener the current call stopped, with reason 1 and its target.
 */
package app.rtc

suspend fun timeoutSuspendLambda() {
    SignalingManager.listeners.forEach {
        it.onCallStopped(
            SignalingManager.currentSession.target,
            SignalingManager.currentSession, 1
        )
    }
}
