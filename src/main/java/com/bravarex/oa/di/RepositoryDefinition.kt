package com.bravarex.oa.di

import oa.OADataSource
import oa.impl.OARepository
import settings.AppSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs OADataSource and AppSettings registered in the same scope. Parameters are ignored, so
 * one shared instance is enough.
 */
class RepositoryDefinition private constructor() : (Scope, ParametersHolder) -> OARepository {
    override fun invoke(scope: Scope, params: ParametersHolder): OARepository {
        return OARepository(
            scope.get<OADataSource>(),
            scope.get<AppSettings>(),
        )
    }

    companion object {
        val instance = RepositoryDefinition()
    }
}
