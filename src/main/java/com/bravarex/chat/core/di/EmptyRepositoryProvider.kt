/*
 * Returns a new EmptyBackupDataSource and needs nothing from the scope or the parameters.
 */
package com.bravarex.chat.core.di

import datasource.EmptyBackupDataSource
import org.koin.core.parameter.ParametersHolder

internal val EmptyRepositoryProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    EmptyBackupDataSource()
}
