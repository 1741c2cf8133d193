package dialog

/** A confirm dialog's answer: the user confirmed. */
interface ConfirmListener {
    fun onConfirm()
}
