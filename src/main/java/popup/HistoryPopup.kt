package popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.PopupWindow

/** A drop-down under an anchor view listing [adapter]'s rows (the server history). */
class HistoryPopup(val context: Context, val adapter: BaseAdapter) {
    val popupWindow = PopupWindow(context).apply {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
    }

    /** Pixels the drop-down is moved down from the anchor's bottom edge. */
    var yOffset = 0

    fun setContentView(view: View) {
        popupWindow.contentView = view
    }

    fun show(anchor: View) = popupWindow.showAsDropDown(anchor, 0, yOffset)
}
