/*
 * Koin definition that creates the Retrofit implementation of BusinessRemoteApi and wraps it in
 * NetBusinessDataSource, which callers see only as ApiService.
 */
package com.bravarex.chat.biz.di

import remote.BusinessRemoteApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.data.business.NetBusinessDataSource
import retrofit2.Retrofit
import source.ApiService

object BusinessServiceFactory : (Scope, DefinitionParameters) -> ApiService {
    override fun invoke(factory: Scope, parameter: DefinitionParameters): ApiService {
        val retrofit = factory.get<Retrofit>()
        return retrofit.create(BusinessRemoteApi::class.java).let(::NetBusinessDataSource)
    }
}
