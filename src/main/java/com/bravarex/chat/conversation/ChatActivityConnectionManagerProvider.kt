package com.bravarex.chat.conversation

import android.content.ComponentCallbacks
import app.binding.ConnectionManager
import injection.Injection

/**
 * Each call repeats the lookup in the container tied to the given callbacks.
 */
class ChatActivityConnectionManagerProvider(
	private val callbacks: ComponentCallbacks,
) : Function0<ConnectionManager> {
	// Resolved from the root scope without qualifier or parameters.
	override operator fun invoke(): ConnectionManager = Injection.container(callbacks).registry
			.rootScope.get(ConnectionManager::class, null, null)
}
