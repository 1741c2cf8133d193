package com.bravarex.chat.core.di

import com.bravarex.chat.core.data.CoreDatabase
import local.SettingsManager
import org.koin.core.parameter.ParametersHolder

/**
 * CoreDatabase must be registered, for example through CoreDatabaseProvider, before this resolves.
 */
internal val LocalStoreProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    SettingsManager(scope.get<android.content.Context>(), scope.get<CoreDatabase>())
}
