/*
 * Koin definition producing an ImportAccountViewModel that depends only on the registered
 * AppSettings.
 */
package com.bravarex.chat.di

import com.bravarex.chat.login.words.ImportAccountViewModel
import org.koin.core.definition.Definition
import settings.AppSettings

internal val ImportAccountViewModelFactory: Definition<ImportAccountViewModel> = {
    ImportAccountViewModel(get<AppSettings>())
}
