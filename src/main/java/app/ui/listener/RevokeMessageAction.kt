package app.ui.listener

import app.chat.data.ChatMessage
import app.chat.mute.RequestRevokeBlock
import request.request

/**
 * Passes a RequestRevokeBlock built from the view model and the message to the view model's
 * request helper, then dismisses without waiting for the result.
 */
internal class RevokeMessageAction(
    private val popup: MessagePopup,
    private val message: ChatMessage
) : () -> Unit {
    override fun invoke() {
        popup.viewModel.request(
            block = RequestRevokeBlock(popup.viewModel, message)
        )
        popup.b.dismiss()
    }
}
