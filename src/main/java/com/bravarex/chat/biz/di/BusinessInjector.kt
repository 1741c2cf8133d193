/*
 * ARouter-registered provider that hands the business Koin module to its caller through
 * provideModule. AppModule registers singletons for the database, ApiService, ChatRepository and a
 * named string; the factories also look up a Context and a Retrofit not declared here, so both
 * must already be in the container.
 */
package com.bravarex.chat.biz.di

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import provider.ModuleProvider
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 *
 *  desc   : 业务模块注入器
 */
@Route(path = "/biz/injector")
class BusinessInjector : ModuleProvider, IProvider {
    object AppModule : (Module) -> Unit {
        override fun invoke(factory: Module) {
            with(factory) {
                single(definition = AppDatabaseFactory)
                single(definition = BusinessServiceFactory)
                single(definition = RepositoryFactory)
                // Found only via get<String>(named("APP_NAME_EN")), not by an unqualified String
                // lookup.
                single(named("APP_NAME_EN"), definition = ConfigFactory)
            }
        }
    }

    /**
     * Nothing to set up; the module is supplied through provideModule.
     */
    override fun init(context: Context?) = Unit
    override fun provideModule() = module(moduleDeclaration = AppModule)
}
