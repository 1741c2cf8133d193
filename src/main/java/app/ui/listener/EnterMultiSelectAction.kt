package app.ui.listener

/**
 * Calls setVisible(true) on the view model, marks the popup's selected message as selected if
 * there is one, then dismisses.
 */
internal class EnterMultiSelectAction(private val popup: MessagePopup) : () -> Unit {
    override fun invoke() {
        popup.viewModel.setVisible(true)
        popup.selectedMessage?.selected = true
        popup.b.dismiss()
    }
}
