package com.bravarex.oa.di

import h6.LocalOADataSource
import oa.impl.OARepository
import settings.AppSettings
import ue.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs LocalOADataSource and AppSettings registered in the same scope. Parameters are ignored, so
 * one shared instance is enough.
 */
class RepositoryDefinition private constructor() : (Scope, ParametersHolder) -> OARepository {
    override fun invoke(scope: Scope, params: ParametersHolder): OARepository {
        return OARepository(
            scope.get<LocalOADataSource>(),
            scope.get<AppSettings>(),
        )
    }

    companion object {
        val instance = RepositoryDefinition()
    }
}
