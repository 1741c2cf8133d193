package com.bravarex.chat.core.di

import androidx.room.Room
import com.bravarex.chat.core.data.ChatDatabase
import org.koin.core.parameter.ParametersHolder
import settings.AppSettings

/** The chat database file of the account at [address]: one per account. */
fun chatDatabaseName(address: String?): String = "chat_${address.orEmpty()}.db"

/**
 * 数据库: the logged-in account's chat database (use prefs.DatabaseProvider, which keeps one open).
 */
val CoreDatabaseProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    Room.databaseBuilder(scope.get<android.content.Context>(), ChatDatabase::class.java, chatDatabaseName(scope.get<AppSettings>().address))
        .build()
}
