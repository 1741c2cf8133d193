/*
 * Builds ShopViewModel from the scope's ShopRepository, which is a fresh factory instance each
 * time, and its AppSettings; parameters passed at the call site are not used.
 */
package com.sylerix.shop.di

import com.sylerix.shop.ui.ShopViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ShopRepository
import settings.AppSettings

object ShopViewModelFactory : Function2<Scope, ParametersHolder, ShopViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShopViewModel {
        return ShopViewModel(
            scope.get<ShopRepository>(),
            scope.get<AppSettings>()
        )
    }
}
