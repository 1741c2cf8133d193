/*
 * Room type converter between a string-to-string map and its Gson JSON text, with Gson injected
 * lazily from the root Koin scope.
 */
package data.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import di.ScopeProvider

class MapConverter {
    val gsonLazy: Lazy<Gson> = ScopeProvider.rootScope().inject<Gson>(mode = LazyThreadSafetyMode.NONE)

    @TypeConverter
    fun mapToJson(server: Map<String?, String?>): String {
        return gsonLazy.value.toJson(server) ?: ""
    }

    @TypeConverter
    fun parseMap(server: String?): MutableMap<String?, String?> {
        // Null or empty text skips Gson and reads back as a new empty mutable map.
        return if (server == null || server.isEmpty()) {
            mutableMapOf<String?, String?>()
        } else {
            // The parsed map is cast to MutableMap so callers can change the loaded entries.
            gsonLazy.value.fromJson(
                server,
                object : TypeToken<Map<String, String>>() {}.type) as MutableMap<String?, String?>
        }
    }
}
