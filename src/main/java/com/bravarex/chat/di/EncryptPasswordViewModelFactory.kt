package com.bravarex.chat.di

import com.bravarex.chat.vm.EncryptPasswordViewModel
import org.koin.core.definition.Definition

/** Koin definition: the backup service, the device's accounts and the logged-in account. */
internal val EncryptPasswordViewModelFactory: Definition<EncryptPasswordViewModel> = { EncryptPasswordViewModel(get(), get(), get()) }
