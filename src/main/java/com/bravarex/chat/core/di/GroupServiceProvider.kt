/*
 * Creates GroupService from the default, unqualified Retrofit instance and wraps it in a
 * NetGroupDataSource.
 */
package com.bravarex.chat.core.di

import api.GroupService
import datasource.NetGroupDataSource
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit

internal val GroupServiceProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    NetGroupDataSource(scope.get<Retrofit>().create(GroupService::class.java))
}
