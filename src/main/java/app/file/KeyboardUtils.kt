package app.file

import android.view.View
import app.ui.ext.ViewUtils

/**
 * 关闭输入法
 *
 * @param v the view
 */
 fun hideKeyboard(v: View) {
    val imm = ViewUtils.getInputMethodManager(v.context)
    imm?.hideSoftInputFromWindow(v.windowToken, 0)
}

/**
 * 打开输入法
 *
 * @param v the view
 */
 fun showKeyboard(v: View) {
    val imm = ViewUtils.getInputMethodManager(v.context)
    if (imm != null) {
        // Focus is requested first, because showSoftInput acts on the focused view. Nothing
        // happens when no InputMethodManager is available.
        v.requestFocus()
        imm.showSoftInput(v, 0)
    }
}
