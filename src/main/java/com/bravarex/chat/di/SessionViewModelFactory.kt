/*
 * Koin definition that creates a SessionViewModel from AppSettings and
 * app.binding.ConnectionManager fetched from the container.
 */
package com.bravarex.chat.di

import com.bravarex.chat.conversation.SessionViewModel
import org.koin.core.definition.Definition
import settings.AppSettings

internal val SessionViewModelFactory: Definition<SessionViewModel> = {
    SessionViewModel(get<AppSettings>(), get<app.binding.ConnectionManager>())
}
