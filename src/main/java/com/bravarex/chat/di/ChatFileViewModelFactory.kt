/*
 * Koin definition that constructs a ChatFileViewModel with no injected dependencies.
 */
package com.bravarex.chat.di

import com.bravarex.chat.vm.ChatFileViewModel
import org.koin.core.definition.Definition

internal val ChatFileViewModelFactory: Definition<ChatFileViewModel> = {
    ChatFileViewModel()
}
