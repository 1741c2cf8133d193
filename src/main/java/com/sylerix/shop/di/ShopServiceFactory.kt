/*
 * Builds a new ShopRepository for each Koin factory request by creating the ShopAddressApi client
 * from the scope's Retrofit instance and wrapping it; call-site parameters are ignored.
 */
package com.sylerix.shop.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ShopRepository
import app.shop.ShopAddressApi
import retrofit2.Retrofit

object ShopServiceFactory : Function2<Scope, ParametersHolder, ShopRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShopRepository {
        val retrofitClient = scope.get<Retrofit>()
        val api = retrofitClient.create(ShopAddressApi::class.java)
        return ShopRepository(api)
    }
}
