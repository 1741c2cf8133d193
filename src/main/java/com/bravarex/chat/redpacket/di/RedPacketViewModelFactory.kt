/*
 * Creates RedPacketViewModel for Koin, resolving its repository, settings and transaction source
 * from the scope by the constructor's parameter types; definition parameters are not used.
 */
package com.bravarex.chat.redpacket.di

import com.bravarex.chat.redpacket.ui.RedPacketViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RedPacketViewModelFactory : (Scope, DefinitionParameters) -> RedPacketViewModel {

    override fun invoke(scope: Scope, params: DefinitionParameters): RedPacketViewModel {
        return RedPacketViewModel (
                repository = scope.get(),
                settings = scope.get(),
                transactionSource = scope.get()
        )
    }
}
