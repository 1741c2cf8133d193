/*
 * Room type converter that stores a List<GroupMemberInfo> column as Gson JSON text and reads it
 * back, using a Gson taken lazily from the root Koin scope.
 */
package data.converter

import androidx.room.TypeConverter
import app.chat.target.GroupMemberInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import di.ScopeProvider

class DisplayListConverter {
    val gsonLazy: Lazy<Gson> = ScopeProvider.rootScope().inject<Gson>(mode = LazyThreadSafetyMode.NONE)

    @TypeConverter
    fun displayListToJson(list: List<GroupMemberInfo>?): String? {
        // A null list is stored as a null column.
        if (list == null) return null
        return gsonLazy.value.toJson(list)
    }

    @TypeConverter
    fun parseDisplayList(category: String?): List<GroupMemberInfo>? {
        if (category == null) return null
        // The anonymous TypeToken keeps the generic element type, so elements come back as
        // GroupMemberInfo objects rather than untyped maps.
        return gsonLazy.value.fromJson(category, object : TypeToken<List<GroupMemberInfo>>() {}.type)
    }
}
