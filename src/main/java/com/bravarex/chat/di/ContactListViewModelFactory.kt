package com.bravarex.chat.di

import app.repository.ContractRepository
import com.bravarex.chat.contact.ContactListViewModel
import org.koin.core.definition.Definition

/** Koin definition of the friend and block lists' view model. */
internal val ContactListViewModelFactory: Definition<ContactListViewModel> = {
    ContactListViewModel(get<ContractRepository>())
}
