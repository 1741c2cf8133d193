package com.bravarex.chat.core.di

import androidx.lifecycle.map
import app.binding.ConnectionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import settings.AppSettings

/**
 * The identity map gives a separate LiveData with the same values; the "ConfirmCallback" binding
 * must exist.
 */
internal val ConfirmLiveDataProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    ConnectionManager(
        scope.get<AppSettings>().current.map { it },
        scope.get(named("ConfirmCallback"))
    )
}
