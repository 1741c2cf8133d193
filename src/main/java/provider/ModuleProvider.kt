package provider

import org.koin.core.module.Module

/**
 * An "/x/injector" route's provider: RouterModuleInit loads the Koin module it gives.
 */
interface ModuleProvider {
    fun provideModule(): Module
}
