/*
 * Stand-in for Koin 3's name of a definition's parameters: the code mixes Koin 2.x and 3.x names, and the served
 * Koin (2.2.3, the one whose Android and ViewModel parts the app uses) calls them DefinitionParameters.
 */
package org.koin.core.parameter

typealias ParametersHolder = DefinitionParameters
