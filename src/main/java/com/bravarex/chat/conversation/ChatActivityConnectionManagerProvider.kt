package com.bravarex.chat.conversation

import android.content.ComponentCallbacks
import app.binding.ConnectionManager
import org.koin.android.ext.android.getKoin

/**
 * Each call repeats the lookup in the container tied to the given callbacks.
 */
class ChatActivityConnectionManagerProvider(
	private val callbacks: ComponentCallbacks,
) : Function0<ConnectionManager> {
	// Resolved from the root scope without qualifier or parameters.
	override operator fun invoke(): ConnectionManager = callbacks.getKoin()
			.get(ConnectionManager::class, null, null)
}
