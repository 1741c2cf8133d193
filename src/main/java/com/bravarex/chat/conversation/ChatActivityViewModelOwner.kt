/*
 * Builds a fresh Koin ViewModelOwner on every call, wrapping the activity's view model store
 * together with the activity, for use as the owner during view model lookup.
 */
package com.bravarex.chat.conversation

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner as ViewModelProviderFactory

internal class ChatActivityViewModelOwner(
	private val activity: ComponentActivity,
) : Function0<ViewModelProviderFactory> {
	public override fun invoke(): ViewModelProviderFactory {
		return ViewModelProviderFactory(
				activity.viewModelStore,
				activity,
		)
	}
}
