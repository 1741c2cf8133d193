/*
 * Builds a MessageSender from the Android Context, the SocketSender and the HttpSender, each fixed
 * by an explicit type argument, so all three must be registered.
 */
package com.bravarex.chat.core.di

import app.message2.HttpSender
import message.MessageSender
import app.message2.SocketSender
import org.koin.core.parameter.ParametersHolder

internal val ContextManagerProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    MessageSender(
        scope.get<android.content.Context>(),
        scope.get<SocketSender>(),
        scope.get<HttpSender>()
    )
}
