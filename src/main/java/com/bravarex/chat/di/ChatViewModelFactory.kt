package com.bravarex.chat.di

import com.bravarex.chat.conversation.ChatViewModel
import org.koin.core.definition.Definition

/** Koin definition of the chat screen's view model, its repositories and sender from Koin. */
internal val ChatViewModelFactory: Definition<ChatViewModel> = {
    ChatViewModel(get(), get(), get(), get(), get(), get(), get())
}
