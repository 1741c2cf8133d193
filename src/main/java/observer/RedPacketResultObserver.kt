package observer

import androidx.lifecycle.Observer
import app.ui.ext.ToastUtils
import com.bravarex.chat.redpacket.dialog.RedPacketDialogFragment
import com.seltavex.architecture.widget.LoadingDialog

/** kind 0: a claim result to show; kind 1: the claim's stage, with the loading dialog shown from 1 until 6. */
class RedPacketResultObserver(private val dialog: RedPacketDialogFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            ToastUtils.show(dialog, value.toString())
        } else if (value == 1) {
            dialog.loadingDialog = LoadingDialog(dialog.requireContext(), false).also { it.show() }
        } else if (value == 6) {
            dialog.loadingDialog.dismiss()
        }
    }
}
