/*
 * Koin definition creating a BusinessViewModel whose only dependency is the registered
 * ChatRepository.
 */
package com.bravarex.chat.di

import com.bravarex.chat.account.BusinessViewModel
import repository.ChatRepository
import org.koin.core.definition.Definition

internal val BusinessViewModelFactory: Definition<BusinessViewModel> = {
    BusinessViewModel(get<ChatRepository>())
}
