/*
 * Builds a ContextService from the Context that the given Koin scope resolves, with no qualifier
 * and no parameters.
 */
package inject

import android.content.Context
import u1.ContextService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextFactory : (Scope, ParametersHolder) -> ContextService {

    override operator fun invoke(koin: Scope, defs: ParametersHolder): ContextService {
        return ContextService(koin.get(Context::class, null, null))
    }
}
