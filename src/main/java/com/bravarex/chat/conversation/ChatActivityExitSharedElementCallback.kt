/*
 * Picks the single shared element for the activity's exit transition and then replaces itself with
 * a follow-up exit callback.
 */
package com.bravarex.chat.conversation

import android.view.View
import androidx.core.app.SharedElementCallback
import androidx.core.view.ViewCompat

internal class ChatActivityExitSharedElementCallback(
		private val view: View?,
		private val activity: ChatActivity,
) : SharedElementCallback() {
		public override fun onMapSharedElements(names: MutableList<String?>, sharedElements: MutableMap<String?, View>) {
		// The candidates supplied by the framework are dropped, so exactly one element takes part.
		names.clear()
		sharedElements.clear()
		if (view != null) {
		// The list entry and the map key both come from the view's transition name, so they always
		// match.
		names.add(ViewCompat.getTransitionName(view))
		sharedElements.put(ViewCompat.getTransitionName(view), view)
		// Swapping the callback here means later exits no longer repeat this choice.
		activity.setExitSharedElementCallback(ViewExitSharedElementCallback())
		} else {
		// Without a given view the shared element falls back to the activity's own view.
		names.add(ViewCompat.getTransitionName(activity.binding.transitionView))
		sharedElements.put(ViewCompat.getTransitionName(activity.binding.transitionView),
		activity.binding.transitionView)
		activity.setExitSharedElementCallback(DefaultExitSharedElementCallback())
		}
		}
}
