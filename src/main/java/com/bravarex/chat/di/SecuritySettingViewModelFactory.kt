package com.bravarex.chat.di

import com.bravarex.chat.vm.SecuritySettingViewModel
import org.koin.core.definition.Definition

/** Koin definition: the device's accounts (SettingsManager) and the logged-in one (AppSettings). */
internal val SecuritySettingViewModelFactory: Definition<SecuritySettingViewModel> = { SecuritySettingViewModel(get(), get()) }
