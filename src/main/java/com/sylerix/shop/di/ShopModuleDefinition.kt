/*
 * Koin module body: it registers ShopRepository as a factory, so each request builds a new one,
 * and ShopViewModel through Koin's viewModel definition.
 */
package com.sylerix.shop.di

import com.sylerix.shop.ui.ShopViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import repository.ShopRepository

object ShopModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<ShopRepository>(definition = ShopServiceFactory)
        module.viewModel<ShopViewModel>(definition = ShopViewModelFactory)
    }
}
