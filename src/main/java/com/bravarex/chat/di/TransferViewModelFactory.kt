/*
 * Koin definition that builds TransferSelectFragment's nested TransferViewModel from the
 * registered AppSettings alone.
 */
package com.bravarex.chat.di

import com.bravarex.chat.ui.TransferSelectFragment
import org.koin.core.definition.Definition
import settings.AppSettings

internal val TransferViewModelFactory: Definition<TransferSelectFragment.TransferViewModel> = {
    TransferSelectFragment.TransferViewModel(get<AppSettings>())
}
