/*
 * Copies each observed value into a target MediatorLiveData as a Result. Both switch branches do
 * the same thing, so the mode stored at construction does not change what happens.
 */
package app.interceptor;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import result.Result;

public final class ValueForwardingObserver implements Observer {
    public final int mode;

    public final MediatorLiveData target;

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            default:
                // A value that is not a Result throws ClassCastException here, while null passes
                // the cast and is set as is.
                target.setValue((Result) value);
                return;
            case 0:
                target.setValue((Result) value);
                return;
        }
    }

    public ValueForwardingObserver(MediatorLiveData liveData, int i) {
        mode = i;
        target = liveData;
    }
}
