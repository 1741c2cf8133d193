/*
 * Koin definition that builds an HttpSender, resolving each of its four constructor arguments by
 * type.
 */
package com.bravarex.chat.core.di

import app.message2.HttpSender
import org.koin.core.parameter.ParametersHolder

internal val AccountManagerProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    HttpSender(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
