/*
 * Koin definition that builds a BackupViewModel from the registered ForwardingDataSource,
 * SettingsManager and AppSettings, each of which must be registered.
 */
package com.bravarex.chat.di

import com.bravarex.chat.vm.BackupViewModel
import settings.SettingsManager
import org.koin.core.definition.Definition
import app.repository.ForwardingDataSource
import settings.AppSettings

internal val BackupViewModelFactory: Definition<BackupViewModel> = {
    BackupViewModel(get<ForwardingDataSource>(),get<SettingsManager>(),get<AppSettings>())
}
