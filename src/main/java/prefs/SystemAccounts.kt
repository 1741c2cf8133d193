package prefs

import android.content.Context
import android.content.SharedPreferences
import app.arch.ArchContext
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The server addresses the user chose, kept in preferences across starts. Empty until chosen.
 */
object SystemAccounts {
    private val prefs: SharedPreferences by lazy {
        checkNotNull(ArchContext.appContext).getSharedPreferences("system_accounts", Context.MODE_PRIVATE)
    }

    private class Stored : ReadWriteProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String =
            prefs.getString(property.name, "") ?: ""

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
            prefs.edit().putString(property.name, value).apply()
    }

    var contractUrl: String by Stored()
    var chatUrl: String by Stored()
    var walletUrl: String by Stored()
    var oaUrl: String by Stored()
    var shopUrl: String by Stored()
}
