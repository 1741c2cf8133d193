package com.bravarex.chat.di

import app.repository.ContractRepository
import com.bravarex.chat.biz.db.AppDatabase
import com.bravarex.chat.vm.ChooseServerViewModel
import org.koin.core.definition.Definition
import repository.ChatRepository

/**
 * Koin definition; resolves the server list repository, the contract repository and AppDatabase.
 */
internal val ChooseServerViewModelFactory: Definition<ChooseServerViewModel> = {
    ChooseServerViewModel(get<ChatRepository>(), get<ContractRepository>(), get<AppDatabase>())
}
