/*
 * Builds a ParamService from the first String parameter given at lookup and the session-qualified
 * instance from the scope.
 */
package com.bravarex.chat.core.di

import org.koin.core.parameter.ParametersHolder
import param.ParamService

internal val ParamServiceProvider = { scope: org.koin.core.scope.Scope, params: ParametersHolder ->
    ParamService(
        params.elementAt(0, String::class),
        scope.get(CoreInjector.sessionQualifier)
    )
}
