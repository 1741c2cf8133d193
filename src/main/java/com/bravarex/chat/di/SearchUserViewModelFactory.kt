/*
 * Koin definition building a SearchUserViewModel from ContractRepository, ForwardingDataSource and
 * AppSettings, and all three must be registered before it is requested.
 */
package com.bravarex.chat.di

import com.bravarex.chat.vm.SearchUserViewModel
import org.koin.core.definition.Definition
import app.repository.ContractRepository
import app.repository.ForwardingDataSource
import settings.AppSettings

internal val SearchUserViewModelFactory: Definition<SearchUserViewModel> = {
    SearchUserViewModel(get<ContractRepository>(),get<ForwardingDataSource>(),get<AppSettings>())
}
