/*
 * Koin definition that builds ChatRepository around the ApiService resolved from the same scope,
 * so that binding must exist.
 */
package com.bravarex.chat.biz.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import repository.ChatRepository
import source.ApiService

object RepositoryFactory : (Scope, DefinitionParameters) -> ChatRepository {
    override fun invoke(factory: Scope, parameter: DefinitionParameters): ChatRepository {
        val apiService = factory.get<ApiService>()
        return ChatRepository(apiService)
    }
}
