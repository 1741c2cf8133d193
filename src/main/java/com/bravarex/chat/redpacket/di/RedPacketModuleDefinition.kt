/*
 * Registers the red packet graph in a Koin module: a view model created per owner, plus singletons
 * for the data source and the repository. Each definition is built by its own factory object, and
 * the repository resolves its dependency from this module.
 */
package com.bravarex.chat.redpacket.di

import com.bravarex.chat.redpacket.ui.RedPacketViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import repository.RedPacketDataSource
import repository.RedPacketRepository

internal object RedPacketModuleDefinition : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.viewModel<RedPacketViewModel>(definition = RedPacketViewModelFactory)
        module.single<RedPacketDataSource>(definition = RedPacketRepositoryFactory)
        module.single<RedPacketRepository>(definition = RedPacketDataSourceFactory)
    }
}
