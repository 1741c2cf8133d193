package ext

import android.view.View
import app.ui.ext.getLastClickTime
import app.ui.ext.setLastClickTime

/** When this view's click was last taken (kept on the view, see app.ui.ext.getLastClickTime). */
var View.lastClickTime: Long
    get() = getLastClickTime(this)
    set(value) = setLastClickTime(this, value)

/** Sets [block] as the click listener, taking a click only when the last one was more than [time] ms ago. */
fun <T : View> T.clickWithTrigger(time: Long = 500, block: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > time) {
            lastClickTime = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}
