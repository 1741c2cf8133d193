package inject

import android.content.DialogInterface
import com.bravarex.chat.router.main.MainService

/**
 * The update dialog's dismiss listener: once the dialog is closed, the check's caller gets its
 * callback, as it does when there is no update.
 */
class UpdateCallback(
    private val service: MainService,
    private val callback: ((Boolean, String) -> Unit)?
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        callback?.invoke(true, "")
    }
}
