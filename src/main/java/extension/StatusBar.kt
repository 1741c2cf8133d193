package extension

import android.graphics.Color
import android.view.View
import android.view.Window

/**
 * Lays the content under a transparent status bar with dark icons.
 */
fun applyStatusBar(window: Window?) {
    window ?: return
    window.statusBarColor = Color.TRANSPARENT
    @Suppress("DEPRECATION")
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}
