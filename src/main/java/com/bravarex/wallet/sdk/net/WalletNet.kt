package com.bravarex.wallet.sdk.net

import di.ScopeProvider
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** A call's outcome, as the app's own requests give it. */
typealias HttpResult<T> = result.Result<T>

/** The node's answer to one call: its result, or its error. */
class GoResponse<T>(val result: T?, val error: String?)

/** Koin's root scope, where the wallet module's pieces are declared under [walletQualifier]. */
val rootScope: Scope get() = ScopeProvider.rootScope()

val walletQualifier = named("wallet")

/** Runs [block]; an exception becomes the failure. */
suspend fun <T> apiCall(block: suspend () -> HttpResult<T>): HttpResult<T> = try {
    block()
} catch (e: Exception) {
    result.Result.Failure(e)
}
