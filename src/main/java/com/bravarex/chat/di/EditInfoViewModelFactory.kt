package com.bravarex.chat.di

import com.bravarex.chat.vm.EditInfoViewModel
import org.koin.core.definition.Definition

/** Koin definition: the account (AppSettings) and its user record source. */
internal val EditInfoViewModelFactory: Definition<EditInfoViewModel> = { EditInfoViewModel(get(), get()) }
