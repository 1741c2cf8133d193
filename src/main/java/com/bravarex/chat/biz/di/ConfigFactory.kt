/*
 * Koin definition returning the constant AppConfig.APP_NAME_EN, ignoring scope and parameters.
 */
package com.bravarex.chat.biz.di

import config.AppConfig
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConfigFactory : (Scope, DefinitionParameters) -> String {
    override fun invoke(factory: Scope, parameter: DefinitionParameters): String {
        return AppConfig.APP_NAME_EN
    }
}
