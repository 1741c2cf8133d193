package com.bravarex.chat.di

import app.binding.ConnectionManager
import app.repository.ContractRepository
import com.bravarex.chat.biz.db.AppDatabase
import com.bravarex.chat.vm.ServerManageViewModel
import org.koin.core.definition.Definition
import repository.ChatRepository
import settings.AppSettings

/**
 * Koin definition; resolves the contract and server list repositories, AppDatabase, the connections and
 * AppSettings.
 */
internal val ServerManageViewModelFactory: Definition<ServerManageViewModel> = {
    ServerManageViewModel(get<ContractRepository>(), get<ChatRepository>(), get<AppDatabase>(), get<ConnectionManager>(), get<AppSettings>())
}
