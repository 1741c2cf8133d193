/*
 * Koin definition building an AccountViewModel from AppSettings and a second dependency resolved
 * by parameter type.
 */
package com.bravarex.chat.di

import com.bravarex.chat.vm.AccountViewModel
import org.koin.core.definition.Definition
import settings.AppSettings

internal val AccountViewModelFactory: Definition<AccountViewModel> = {
    AccountViewModel(get<AppSettings>(), get())
}
