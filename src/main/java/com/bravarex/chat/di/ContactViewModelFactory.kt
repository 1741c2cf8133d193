package com.bravarex.chat.di

import app.repository.ContractRepository
import app.repository.GroupRepository
import com.bravarex.chat.contact.ContactViewModel
import contact.ContactManager
import org.koin.core.definition.Definition
import settings.AppSettings

/** Koin definition of the contacts tab's view model. */
internal val ContactViewModelFactory: Definition<ContactViewModel> = {
    ContactViewModel(get<ContractRepository>(), get<GroupRepository>(), get<ContactManager>(), get<AppSettings>())
}
