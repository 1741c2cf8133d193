/*
 * Room type converters that store a ConversationWithInfo and a Server as Gson JSON text and read
 * them back. A null value and a null column map to each other in both directions. Gson comes
 * through getGson from the root Koin scope, injected lazily without locking, so it is first
 * resolved on the first conversion.
 */
package data.converter

import androidx.room.TypeConverter
import app.chat.data.ConversationWithInfo
import com.bravarex.chat.core.data.bean.Server
import com.google.gson.Gson
import di.ScopeProvider

class ServerConverter(private val type: Int = 0) {
    val gsonLazy: Lazy<Gson> = when (type) {
        1 -> ScopeProvider.rootScope().inject<Gson>(mode = LazyThreadSafetyMode.NONE)
        else -> ScopeProvider.rootScope().inject<Gson>(mode = LazyThreadSafetyMode.NONE)
    }

    @TypeConverter
    fun categoryToJson(category: ConversationWithInfo?): String? {
        // A null draft is stored as a null column.
        if (category == null) return null
        return getGson().toJson(category)
    }

    @TypeConverter
    fun parseCategory(category: String?): ConversationWithInfo? {
        // A null column reads back as null without touching Gson, mirroring categoryToJson.
        if (category == null) return null
        return getGson().fromJson(category, ConversationWithInfo::class.java)
    }

    @TypeConverter
    fun serverToJson(server: Server?): String? {
        if (server == null) return null
        return getGson().toJson(server)
    }

    @TypeConverter
    fun parseServer(server: String?): Server? {
        if (server == null) return null
        return getGson().fromJson(server, Server::class.java)
    }

    /**
     * Both branches of the type switch return the same lazily injected instance.
     */
    fun getGson(): Gson = when (type) {
        0 -> gsonLazy.value
        else -> gsonLazy.value
    }
}
