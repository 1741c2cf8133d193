/*
 * Builds a GroupRepository around its single dependency, resolved by type from the scope.
 */
package com.bravarex.chat.core.di

import org.koin.core.parameter.ParametersHolder
import app.repository.GroupRepository

internal val ChatManagerProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    GroupRepository(scope.get())
}
