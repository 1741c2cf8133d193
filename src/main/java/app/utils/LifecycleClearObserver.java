/*
 * Clears the ViewBindingDelegate binding it was built for when the observed owner is destroyed;
 * ObserverDispatcher kind 0 registers this observer on each new lifecycle owner.
 */
package app.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleClearObserver implements LifecycleEventObserver {
    public final ViewBindingDelegate host;

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ViewBindingDelegate delegate = this.host;
        // Drop the cached binding once the owner is destroyed
        if (event == Lifecycle.Event.ON_DESTROY) {
            delegate.binding = null;
        }
    }

    public LifecycleClearObserver(ViewBindingDelegate host) {
        this.host = host;
    }
}
