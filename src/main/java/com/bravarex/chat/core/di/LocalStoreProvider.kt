package com.bravarex.chat.core.di

import com.bravarex.chat.core.data.ChatDatabase
import settings.SettingsManager
import org.koin.core.parameter.ParametersHolder

/**
 * The chat database must be registered, through CoreDatabaseProvider, before this resolves.
 */
internal val LocalStoreProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    SettingsManager(scope.get<android.content.Context>(), scope.get<ChatDatabase>())
}
