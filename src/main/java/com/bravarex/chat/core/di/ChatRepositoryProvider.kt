/*
 * Builds a ContractRepository whose three constructor arguments are all resolved by type from the
 * scope.
 */
package com.bravarex.chat.core.di

import org.koin.core.parameter.ParametersHolder
import app.repository.ContractRepository

internal val ChatRepositoryProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    ContractRepository(
        scope.get(), scope.get(), scope.get()
    )
}
