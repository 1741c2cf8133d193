package app.ui.ext

import android.view.View

/**
 * Passes a click on only when more than [interval] ms have gone by since the view's last one.
 */
class DebouncedClickListener(
    private val view: View,
    private val interval: Long,
    private val listener: View.OnClickListener?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - getLastClickTime(view) > interval) {
            setLastClickTime(view, now)
            listener?.onClick(v)
        }
    }
}
