/*
 * Room type converters that turn message content, a message source and a single group member into
 * Gson JSON text and back. Every converter reaches Gson through getGson, which reads the lazily
 * injected instance from the root Koin scope. The type argument picks a branch, and each branch
 * resolves the same injection.
 */
package data.converter

import androidx.room.TypeConverter
import app.chat.target.GroupMemberInfo
import com.google.gson.Gson
import di.ScopeProvider
import message.MessageContent
import message.MessageSource

/**
 * 消息转化
 */
class MessageConverter(val type: Int = 0) {
    val gsonLazy: Lazy<Gson> = when (type) {
        1 -> ScopeProvider.rootScope().inject<Gson>(mode = LazyThreadSafetyMode.NONE)
        2 -> ScopeProvider.rootScope().inject<Gson>(mode = LazyThreadSafetyMode.NONE)
        else -> ScopeProvider.rootScope().inject<Gson>(mode = LazyThreadSafetyMode.NONE)
    }

    @TypeConverter
    fun contentToJson(content: MessageContent): String {
        return getGson().toJson(content)
    }

    @TypeConverter
    fun parseMessageContent(msg: String): MessageContent {
        return getGson().fromJson(msg, MessageContent::class.java)
    }

    @TypeConverter
    fun serverToJson(server: MessageSource?): String? {
        // Only the source converters map null to null. The content and member converters require
        // non-null values in both directions.
        if (server == null) return null
        return getGson().toJson(server)
    }

    @TypeConverter
    fun parseServer(server: String?): MessageSource? {
        if (server == null) return null
        return getGson().fromJson(server, MessageSource::class.java)
    }

    @TypeConverter
    fun displayItemToJson(item: GroupMemberInfo): String {
        return getGson().toJson(item)
    }

    @TypeConverter
    fun parseDisplayItem(msg: String): GroupMemberInfo? {
        // The return type is nullable because Gson yields null when the text holds no JSON value,
        // such as an empty string.
        return getGson().fromJson(msg, GroupMemberInfo::class.java)
    }

    fun getGson(): Gson {
        return when (type) {
            0 -> gsonLazy.value
            1 -> gsonLazy.value
            else -> gsonLazy.value
        }
    }
}
