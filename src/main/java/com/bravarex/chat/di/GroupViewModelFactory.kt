/*
 * Koin definition that builds a GroupViewModel from GroupRepository, ConnectionManager and
 * AppSettings, each fetched from the container when the definition runs.
 */
package com.bravarex.chat.di

import com.bravarex.chat.group.GroupViewModel
import app.binding.ConnectionManager
import org.koin.core.definition.Definition
import app.repository.GroupRepository
import settings.AppSettings

internal val GroupViewModelFactory: Definition<GroupViewModel> = {
    GroupViewModel(get<GroupRepository>(),get<ConnectionManager>(),get<AppSettings>())
}
