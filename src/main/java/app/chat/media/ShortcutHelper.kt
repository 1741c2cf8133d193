package app.chat.media

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

/**
 * The launcher's shortcuts into the app.
 */
object ShortcutHelper {
    /**
     * Adds (or, for the same [id], updates) a dynamic shortcut that starts [intent].
     */
    fun createDynamicShortcut(context: Context, id: String, longLabel: String, icon: IconCompat, intent: Intent) {
        val shortcut = ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(longLabel)
            .setLongLabel(longLabel)
            .setIcon(icon)
            .setIntent(intent)
            .build()
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
    }
}
