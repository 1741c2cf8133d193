/*
 * Room type converter between a list of nullable strings and Gson JSON text, with Gson injected
 * lazily from the root Koin scope.
 */
package data.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import di.ScopeProvider

class StringListConverter {
    val gsonLazy: Lazy<Gson> = ScopeProvider.rootScope().inject<Gson>(mode = LazyThreadSafetyMode.NONE)

    @TypeConverter
    fun stringListToJson(list: MutableList<String?>?): String {
        // Null and empty lists are both stored as "", which parseStringList reads back as an
        // empty list.
        return if (list == null || list.isEmpty()) "" else gsonLazy.value.toJson(list)
    }

    @TypeConverter
    fun parseStringList(category: String?): MutableList<String?> {
        // Null or empty text skips Gson and yields a fresh ArrayList. Parse exceptions are not
        // caught and reach the caller.
        return if (category == null || category.isEmpty()) {
            ArrayList<String?>()
        } else {
            // For example, ["a",null] reads back as a two-element list whose second entry is null.
            gsonLazy.value.fromJson(
                category,
                object : TypeToken<List<String?>?>() {}.type) as MutableList<String?>
        }
    }
}
