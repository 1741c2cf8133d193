/*
 * Room type converter between a list of Server entries and Gson JSON text, with Gson injected
 * lazily from the root Koin scope.
 */
package data.converter

import androidx.room.TypeConverter
import com.bravarex.chat.core.data.bean.Server
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import di.ScopeProvider

class ServerListConverter {
    val gsonLazy: Lazy<Gson> = ScopeProvider.rootScope().inject<Gson>(mode = LazyThreadSafetyMode.NONE)

    @TypeConverter
    fun serverListToJson(list: MutableList<Server?>?): String {
        // Null and empty lists both become "", which parseServerList reads back as an empty list,
        // so null does not survive a round trip.
        return if (list == null || list.isEmpty()) {
            ""
        } else {
            gsonLazy.value.toJson(list)
        }
    }

    @TypeConverter
    fun parseServerList(category: String?): MutableList<Server?> {
        return if (category == null || category.isEmpty()) {
            mutableListOf()
        } else {
            // Any exception from parsing or from the cast yields an empty list, so an unreadable
            // column reads as no servers instead of failing the query.
            try {
                gsonLazy.value.fromJson(
                    category,
                    object : TypeToken<List<Server>?>() {}.type) as MutableList<Server?>
            } catch (e: Exception) {
                mutableListOf()
            }
        }
    }
}
