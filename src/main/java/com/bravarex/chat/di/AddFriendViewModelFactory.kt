package com.bravarex.chat.di

import com.bravarex.chat.contact.AddFriendViewModel
import contact.ContactManager
import message.MessageSender
import org.koin.core.definition.Definition
import app.repository.ContractRepository
import settings.AppSettings

/**
 * Koin definition; the ContractRepository, ContactManager, MessageSender and AppSettings must
 * all be registered.
 */
internal val AddFriendViewModelFactory: Definition<AddFriendViewModel> = {
    AddFriendViewModel(get<ContractRepository>(),get<ContactManager>(),get<MessageSender>(),get<AppSettings>())
}
