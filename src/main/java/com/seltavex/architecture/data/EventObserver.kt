/*
 * LiveData observer that calls the callback only when getContentIfNotHandled returns non-null
 * content.
 */
package com.seltavex.architecture.data

import androidx.lifecycle.Observer
import event.Event

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        event?.let {
            it.getContentIfNotHandled()?.let { value ->
                onEventUnhandledContent(value)
            }
        }
    }
}
