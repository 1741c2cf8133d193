package prefs

import android.content.Context
import app.arch.ArchContext

/** Values kept in the app's preferences file [name] under their keys. */
object PrefsStore {
    private fun prefs(name: String) = checkNotNull(ArchContext.appContext).getSharedPreferences(name, Context.MODE_PRIVATE)

    fun get(name: String, key: String): String = prefs(name).getString(key, "").orEmpty()

    fun put(name: String, key: String, value: String) = prefs(name).edit().putString(key, value).apply()
}
