/*
 * Koin definition that builds AppDatabase in the file app_local.db from the scope's Context; with
 * destructive fallback, a version change lacking a migration drops and recreates the tables.
 */
package com.bravarex.chat.biz.di

import android.content.Context
import androidx.room.Room
import com.bravarex.chat.biz.db.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppDatabaseFactory : (Scope, DefinitionParameters) -> AppDatabase {
    override fun invoke(factory: Scope, parameter: DefinitionParameters): AppDatabase {
        val context = factory.get<Context>()
        return Room
            .databaseBuilder(context, AppDatabase::class.java, "app_local.db")
            .fallbackToDestructiveMigration()
            .build()
    }
}
