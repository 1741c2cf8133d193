package statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

/**
 * The status bar of a screen: its colour and whether its icons are drawn dark (light mode).
 */
object StatusBarHelper {

    /** Colours the status bar [color], covered by black at [alpha] (0 leaves the colour as it is). */
    @JvmStatic
    fun setColor(activity: Activity, color: Int, alpha: Int) {
        val a = 1 - alpha / 255f
        activity.window.statusBarColor = Color.argb(
            255,
            (Color.red(color) * a + 0.5).toInt(),
            (Color.green(color) * a + 0.5).toInt(),
            (Color.blue(color) * a + 0.5).toInt()
        )
    }

    /** Light mode draws the status bar icons dark, for a light status bar. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun setLightMode(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /** The status bar's height in pixels (the system's status_bar_height), 0 when it has none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Moves [view]'s content below a status bar drawn over it. */
    @JvmStatic
    fun addStatusBarPadding(context: Context, view: View) {
        view.setPadding(view.paddingLeft, view.paddingTop + getStatusBarHeight(context), view.paddingRight, view.paddingBottom)
    }
}
