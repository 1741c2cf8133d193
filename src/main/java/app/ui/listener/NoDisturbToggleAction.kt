/*
 * Launches changeNoDisturbCoroutine on the view model's scope with the session type, the inverse
 * of the captured flag and the session id, then dismisses at once without waiting for it to
 * finish.
 */
package app.ui.listener

import app.chat.mute.changeNoDisturbCoroutine
import kotlinx.coroutines.launch

internal class NoDisturbToggleAction(
    private val popup: SessionItemPopup,
    private val noDisturb: Boolean
) : () -> Unit {
    override fun invoke() {
        val session = popup.viewModel
        val sessionId = popup.sessionId
        val index = popup.sessionType
        val chatNoDisturb = !noDisturb
        session.launch { changeNoDisturbCoroutine(index, chatNoDisturb, session, sessionId) }
        popup.b.dismiss()
    }
}
