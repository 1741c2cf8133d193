package delegate

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A value kept in [prefs] under [key], read and written as a delegated property (or through setValue). */
class PropertyDelegate<T>(private val prefs: SharedPreferences, private val key: String, private val default: T) : ReadWriteProperty<Any, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T = prefs.all[key] as T? ?: default

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = setValue(property, value)

    fun setValue(property: KProperty<*>, value: T) =
        prefs.edit().apply { if (value is Boolean) putBoolean(key, value) else putString(key, value.toString()) }.apply()
}
