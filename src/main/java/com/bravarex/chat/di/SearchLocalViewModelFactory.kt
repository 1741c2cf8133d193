/*
 * Koin definition wiring a SearchLocalViewModel from the container's SearchRepository,
 * GroupRepository and ContactManager, passed in that constructor order.
 */
package com.bravarex.chat.di

import com.bravarex.chat.search.SearchLocalViewModel
import contact.ContactManager
import org.koin.core.definition.Definition
import app.repository.GroupRepository
import app.repository.SearchRepository

internal val SearchLocalViewModelFactory: Definition<SearchLocalViewModel> = {
    SearchLocalViewModel(get<SearchRepository>(),get<GroupRepository>(),get<ContactManager>())
}
