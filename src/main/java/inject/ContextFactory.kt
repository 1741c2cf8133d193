package inject

import android.content.Context
import u1.ContextService
import org.koin.core.parameter.DefinitionParameters
import xe.KoinScope

object ContextFactory : (KoinScope, DefinitionParameters) -> ContextService {

    override operator fun invoke(koin: KoinScope, defs: DefinitionParameters): ContextService {
        // Resolves Context with no qualifier or parameters and wraps it.
        return ContextService(koin.get(Context::class, null, null))
    }
}
