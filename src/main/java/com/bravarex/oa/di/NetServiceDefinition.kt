/*
 * Supplies a Koin definition building the network data source from a Retrofit-made OAService.
 */
package com.bravarex.oa.di

import oa.impl.NetOADataSource
import oa.api.OAService
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NetServiceDefinition private constructor() : (Scope, ParametersHolder) -> NetOADataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): NetOADataSource {
        // Requires a Retrofit registered in the resolving scope; parameters go unused.
        return NetOADataSource(scope.get<Retrofit>().create(OAService::class.java))
    }

    companion object {
        val instance = NetServiceDefinition()
    }
}
