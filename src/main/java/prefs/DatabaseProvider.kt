package prefs

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.di.chatDatabaseName
import org.koin.core.context.GlobalContext
import settings.AppSettings

/**
 * The logged-in account's chat database, opened on first use from the core module's ChatDatabase
 * definition (CoreDatabaseProvider) and kept until the account changes or logs out (SessionResetObserver
 * closes it and clears [instance]).
 */
class DatabaseProvider {
    companion object {
        /** The open database, or null before first use and after logout. */
        @JvmField
        @Volatile
        var instance: ChatDatabase? = null

        /** The logged-in account's database; another account's open one is closed first. */
        @JvmStatic
        fun getDatabase(): ChatDatabase = synchronized(this) {
            val koin = GlobalContext.get()
            val name = chatDatabaseName(koin.get<AppSettings>().address)
            instance?.takeIf { it.openHelper.databaseName == name }
                ?: koin.get<ChatDatabase>().also { db ->
                    instance?.close()
                    instance = db
                }
        }
    }
}

/** Runs [block] in one transaction of [database]. */
suspend fun <R> withDatabase(database: RoomDatabase, block: suspend () -> R): R = database.withTransaction(block)
