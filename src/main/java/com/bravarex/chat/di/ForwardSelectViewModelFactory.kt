package com.bravarex.chat.di

import com.bravarex.chat.ui.ForwardSelectFragment
import contact.ContactManager
import message.MessageSender
import org.koin.core.definition.Definition
import settings.AppSettings

/**
 * Koin definition for the nested ForwardSelectViewModel; it needs AppSettings, ContactManager and
 * MessageSender.
 */
internal val ForwardSelectViewModelFactory: Definition<ForwardSelectFragment.ForwardSelectViewModel> = {
    ForwardSelectFragment.ForwardSelectViewModel(get<AppSettings>(),get<ContactManager>(),get<MessageSender>())
}
