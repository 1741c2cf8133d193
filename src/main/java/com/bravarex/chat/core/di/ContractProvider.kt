package com.bravarex.chat.core.di

import app.remote.contract.ContractApi
import datasource.NetTransactionDataSource
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit

/**
 * Uses the contract-qualified Retrofit, so ContractApi reaches the contract endpoint.
 */
internal val ContractProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    NetTransactionDataSource(
        scope.get<Retrofit>(CoreInjector.contractQualifier).create(ContractApi::class.java)
    )
}
