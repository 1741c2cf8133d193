/*
 * Builds the RedPacketDataSourceImpl bound as RedPacketDataSource. It pairs the shared
 * TransactionSource with a RedPacketService proxy made from the Retrofit instance qualified as
 * "contract".
 */
package com.bravarex.chat.redpacket.di

import api.RedPacketService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import remote.RedPacketDataSourceImpl
import retrofit2.Retrofit
import app.transaction.source.TransactionSource

internal object RedPacketRepositoryFactory : Function2<Scope, DefinitionParameters, RedPacketDataSourceImpl> {

    override fun invoke(scope: Scope, params: DefinitionParameters): RedPacketDataSourceImpl {
        val transactionSource = scope.get<TransactionSource>()
        // Resolution fails if no Retrofit is registered under the "contract" qualifier; as a
        // singleton, the proxy is created once per scope.
        val service = scope.get<Retrofit>(named("contract")).create(RedPacketService::class.java)
        return RedPacketDataSourceImpl(transactionSource, service)
    }

}
