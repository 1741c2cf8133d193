/*
 * Fetches ChatViewModel from Koin for the activity. The supplied owner function picks the view
 * model store, so repeated calls against one store share the same instance.
 */
package com.bravarex.chat.conversation

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner as ViewModelProviderFactory
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChatActivityViewModelProvider(
	private val activity: ComponentActivity,
	private val owner: () -> ViewModelProviderFactory,
) : Function0<ChatViewModel> {
	// No qualifier, state or parameters are passed.
	override operator fun invoke(): ChatViewModel = activity.getViewModel(
			null, null, owner, ChatViewModel::class, null
	)
}
