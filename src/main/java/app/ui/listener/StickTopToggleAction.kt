package app.ui.listener

import app.chat.mute.ChangeStickTop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StickTopToggleAction(
    private val popup: SessionItemPopup,
    private val stickTop: Boolean
) : () -> Unit {
    /**
     * Requests the opposite of the current pin state. Dismissing does not wait, because launch
     * returns before the coroutine finishes.
     */
    override fun invoke() {
        val session = popup.sessionViewModel
        val sessionId = popup.sessionId
        val index = popup.sessionIndex
        val top = !stickTop
        // ChangeStickTop is the coroutine body that applies the new state
        session.launch(
            block = ChangeStickTop(index, top, session, sessionId, null) as suspend CoroutineScope.() -> Unit
        )
        popup.b.dismiss()
    }
}
