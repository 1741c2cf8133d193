/*
 * Builds a SocketSender whose three constructor arguments are each resolved by type from the
 * scope.
 */
package com.bravarex.chat.core.di

import app.message2.SocketSender
import org.koin.core.parameter.ParametersHolder

internal val SyncManagerProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    SocketSender(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
