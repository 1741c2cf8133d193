package di

import org.koin.core.annotation.KoinInternal
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/**
 * Hands out Koin's root scope, from which the Room type converters inject their Gson.
 */
object ScopeProvider {
    /**
     * The root scope of the Koin instance the Application started; throws if Koin is not started.
     */
    @OptIn(KoinInternal::class)
    @JvmStatic
    fun rootScope(): Scope = GlobalContext.get().scopeRegistry.rootScope
}
