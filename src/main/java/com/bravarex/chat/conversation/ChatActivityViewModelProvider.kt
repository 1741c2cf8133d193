package com.bravarex.chat.conversation

import androidx.activity.ComponentActivity
import injection.Injection
import viewmodel.ViewModelProviderFactory

/**
 * Resolves ChatViewModel with the factory that owner returns on each invocation.
 */
class ChatActivityViewModelProvider(
	private val activity: ComponentActivity,
	private val owner: () -> ViewModelProviderFactory,
) : Function0<ChatViewModel> {
	// No qualifier, state or parameters are passed.
	override operator fun invoke(): ChatViewModel = Injection.resolveViewModel(
			activity, null, null, owner, ChatViewModel::class, null
	)
}
