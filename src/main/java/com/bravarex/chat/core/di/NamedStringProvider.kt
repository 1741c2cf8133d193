/*
 * Builds a StubTransport from the first String parameter passed at lookup and ignores the scope.
 */
package com.bravarex.chat.core.di

import org.koin.core.parameter.ParametersHolder
import app.transport.StubTransport

internal val NamedStringProvider = { scope: org.koin.core.scope.Scope, params: ParametersHolder ->
    StubTransport(params.elementAt(0, String::class))
}
