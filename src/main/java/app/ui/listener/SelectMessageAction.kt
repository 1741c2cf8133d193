package app.ui.listener

import app.chat.data.ChatMessage

/**
 * Publishes the message as the view model's selected item and dismisses, but only when the popup
 * has a callback.
 */
internal class SelectMessageAction(
    private val popup: MessagePopup,
    private val message: ChatMessage
) : () -> Unit {
    override fun invoke() {
        if (null != popup.callback) {
            popup.viewModel.selectedItem.value = message
            popup.b.dismiss()
        }
    }
}
