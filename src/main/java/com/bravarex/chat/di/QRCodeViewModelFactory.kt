/*
 * Koin definition that creates a QRCodeViewModel from the registered AppSettings.
 */
package com.bravarex.chat.di

import com.bravarex.chat.vm.QRCodeViewModel
import org.koin.core.definition.Definition
import settings.AppSettings

internal val QRCodeViewModelFactory: Definition<QRCodeViewModel> = {
    QRCodeViewModel(get<AppSettings>())
}
