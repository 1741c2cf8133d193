/*
 * Koin definition that builds the RedPacketRepository singleton, filling its single constructor
 * argument from the scope and ignoring definition parameters.
 */
package com.bravarex.chat.redpacket.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import repository.RedPacketRepository

internal object RedPacketDataSourceFactory : (Scope, DefinitionParameters) -> RedPacketRepository {

    override fun invoke(scope: Scope, params: DefinitionParameters): RedPacketRepository {
        return RedPacketRepository(scope.get())
    }
}
