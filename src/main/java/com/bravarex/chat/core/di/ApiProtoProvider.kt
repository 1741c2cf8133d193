/*
 * Creates a ProtoClient from three things: a LoggedInCheck that reads login state from the
 * resolved AppSettings, a dependency resolved by type, and the "ApiProto"-named instance.
 */
package com.bravarex.chat.core.di

import org.koin.core.parameter.ParametersHolder
import proto.ProtoClient
import qualifier.QualifierFactory

internal val ApiProtoProvider = { scope: org.koin.core.scope.Scope, _: ParametersHolder ->
    ProtoClient(
        LoggedInCheck(scope.get()),
        scope.get(),
        scope.get(QualifierFactory.named("ApiProto"))
    )
}
