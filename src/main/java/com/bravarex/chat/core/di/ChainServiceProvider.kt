/*
 * Builds a TransactionSource from the contract-qualified Retrofit, not the default one, wrapping
 * its Service in a ServiceAdapter, plus one dependency resolved by type.
 */
package com.bravarex.chat.core.di

import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import app.transaction.source.TransactionSource

internal val ChainServiceProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    val service = scope.get<Retrofit>(CoreInjector.contractQualifier).create(TransactionSource.Service::class.java)
    TransactionSource(TransactionSource.ServiceAdapter(service), scope.get())
}
