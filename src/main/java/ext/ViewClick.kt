package ext

import android.view.View
import app.ui.ext.getLastClickTime
import app.ui.ext.setLastClickTime

/** When this view's click was last taken (kept on the view, see app.ui.ext.getLastClickTime). */
var View.lastClickTime: Long
    get() = getLastClickTime(this)
    set(value) = setLastClickTime(this, value)
