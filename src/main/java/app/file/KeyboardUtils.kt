package app.file

import android.view.View
import app.ui.ext.inputMethodManager

/**
 * 关闭输入法
 *
 * @param v the view
 */
 fun hideKeyboard(v: View) {
    val imm = v.context.inputMethodManager
    imm?.hideSoftInputFromWindow(v.windowToken, 0)
}

/**
 * 打开输入法
 *
 * @param v the view
 */
 fun showKeyboard(v: View) {
    val imm = v.context.inputMethodManager
    if (imm != null) {
        // Focus is requested first, because showSoftInput acts on the focused view. Nothing
        // happens when no InputMethodManager is available.
        v.requestFocus()
        imm.showSoftInput(v, 0)
    }
}
