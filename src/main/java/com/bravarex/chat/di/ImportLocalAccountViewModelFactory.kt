package com.bravarex.chat.di

import app.repository.ForwardingDataSource
import com.bravarex.chat.account.ImportLocalAccountViewModel
import org.koin.core.definition.Definition
import settings.AppSettings
import settings.SettingsManager

/** Koin definition: builds an ImportLocalAccountViewModel from the backup source, SettingsManager and AppSettings. */
internal val ImportLocalAccountViewModelFactory: Definition<ImportLocalAccountViewModel> = {
    ImportLocalAccountViewModel(get<ForwardingDataSource>(), get<SettingsManager>(), get<AppSettings>())
}
