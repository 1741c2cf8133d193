/*
 * Builds a SearchRepository whose two constructor arguments are resolved by type from the scope.
 */
package com.bravarex.chat.core.di

import org.koin.core.parameter.ParametersHolder
import app.repository.SearchRepository

internal val PairRepositoryProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    SearchRepository(scope.get(), scope.get())
}
