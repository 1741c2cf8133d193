package app.ui.listener

import kotlinx.coroutines.launch

/**
 * Launches changeStickTop on the view model's scope with the session type, the inverted stickTop
 * flag and the session id, and dismisses right away rather than after the change.
 */
internal class StickTopToggleAction(
    private val popup: SessionItemPopup,
    private val stickTop: Boolean
) : () -> Unit {
    override fun invoke() {
        val session = popup.viewModel
        val sessionId = popup.sessionId
        val index = popup.sessionType
        val top = !stickTop
        session.launch { session.changeStickTop(index, top, sessionId) }
        popup.b.dismiss()
    }
}
