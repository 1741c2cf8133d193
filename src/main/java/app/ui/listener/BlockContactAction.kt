/*
 * Launches a RequestMuteContinuation, built from the view model, the message's target as a Long
 * and its sender, on the view model's coroutine scope, but only when the popup has a callback.
 */
package app.ui.listener

import app.chat.data.ChatMessage
import app.chat.mute.RequestMuteContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BlockContactAction(
    private val popup: MessagePopup,
    private val message: ChatMessage
) : () -> Unit {
    override fun invoke() {
        if (null != popup.callback) {
            // RequestMuteContinuation is the coroutine body that sends the mute request
            popup.viewModel.launch(
                block = RequestMuteContinuation(
                    popup.viewModel,
                    message.target.toLong(),
                    message.from,
                    null
                ) as suspend CoroutineScope.() -> Unit
            )
            // Dismissal sits inside the callback check, so with no callback nothing happens at
            // all.
            popup.b.dismiss()
        }
    }
}
