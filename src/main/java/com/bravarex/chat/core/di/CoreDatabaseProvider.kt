package com.bravarex.chat.core.di

import androidx.room.Room
import com.bravarex.chat.core.data.CoreDatabase
import org.koin.core.parameter.ParametersHolder

/**
 * 数据库
 */
val CoreDatabaseProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    Room.databaseBuilder(scope.get<android.content.Context>(), CoreDatabase::class.java, "core.db")
        .build()
}
