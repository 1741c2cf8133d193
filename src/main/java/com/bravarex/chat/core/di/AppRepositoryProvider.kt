/*
 * Wraps the scope's single by-type dependency in a ForwardingDataSource.
 */
package com.bravarex.chat.core.di

import org.koin.core.parameter.ParametersHolder
import app.repository.ForwardingDataSource

internal val AppRepositoryProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    ForwardingDataSource(scope.get())
}
