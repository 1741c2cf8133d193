package app.ui.listener

import app.chat.mute.ChangeNoDisturbCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NoDisturbToggleAction(
    private val popup: SessionItemPopup,
    private val noDisturb: Boolean
) : () -> Unit {
    override fun invoke() {
        val session = popup.sessionViewModel
        val sessionId = popup.sessionId
        val index = popup.sessionIndex
        // Inverts the current do-not-disturb flag. The popup closes at once while the launched
        // coroutine applies the change.
        val chatNoDisturb = !noDisturb
        // ChangeNoDisturbCoroutine is the coroutine body that applies the new state
        session.launch(
            block = ChangeNoDisturbCoroutine(index, chatNoDisturb, session, sessionId, null) as suspend CoroutineScope.() -> Unit
        )
        popup.b.dismiss()
    }
}
