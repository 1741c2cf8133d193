/*
 * Creates a chain client from a default Config and takes nothing from the scope.
 */
package com.bravarex.chat.core.di

import org.koin.core.parameter.ParametersHolder
import walletapi.Config
import walletapi.Walletapi

internal val ChainClientProvider = { _: org.koin.core.scope.Scope, _: ParametersHolder ->
    Walletapi.newChainClient(Config())
}
