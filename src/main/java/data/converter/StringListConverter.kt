package data.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import di.ScopeProvider

class StringListConverter {
    val gsonLazy: Lazy<Gson> = ScopeProvider.rootScope().inject<Gson>(mode = LazyThreadSafetyMode.NONE)

    @TypeConverter
    fun parseStringList(category: String?): MutableList<String?> {
        // Null and empty strings both become a new empty list, so callers never receive null.
        return if (category == null || category.isEmpty()) {
            ArrayList<String?>()
        } else {
            gsonLazy.value.fromJson(
                category,
                object : TypeToken<List<String?>?>() {}.type) as MutableList<String?>
        }
    }
}
