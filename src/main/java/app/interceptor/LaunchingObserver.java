/*
 * Observes Result values and routes them into a MediatorLiveData: a Result.Success starts a
 * coroutine in the given scope that saves a file, and any other result is set on the live data
 * directly. The mode fixed at construction picks the save target. Mode 0 uses
 * SaveFileToDownloadsCoroutine and every other value uses SaveFileToFolderCoroutine. Both
 * coroutines receive the same live data, result, key and tag, so for a success the saving
 * coroutine, not this observer, delivers what the live data receives.
 */
package app.interceptor;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Objects;

import result.Result;

public final class LaunchingObserver implements Observer {
    /**
     * Zero selects the downloads save; any other value, negative ones included, falls to the
     * folder save.
     */
    public final int mode;

    public final MediatorLiveData liveData;

    public final CoroutineScope scope;
    public final String key;
    public final String tag;

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            default: {
                Result result = (Result) value;
                // A null value fails here with NullPointerException instead of reaching the live
                // data, and a non-Result value has already failed the cast above.
                Objects.requireNonNull(result);
                if (result instanceof Result.Success) {
                    // The coroutine starts with CoroutineStart.DEFAULT and no added context, so it
                    // runs on the scope's own context; onChanged sets nothing itself on this path.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SaveFileToFolderCoroutine(liveData, result, key, tag).invoke(c));
                    return;
                }
                // Any result other than Success is passed through unchanged.
                liveData.setValue(result);
                return;
            }
            case 0: {
                Result result = (Result) value;
                Objects.requireNonNull(result);
                if (result instanceof Result.Success) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SaveFileToDownloadsCoroutine(liveData, result, key, tag).invoke(c));
                    return;
                }
                liveData.setValue(result);
                return;
            }
        }

    }

    public LaunchingObserver(CoroutineScope coroutineScope, MediatorLiveData liveData, String str, String str2, int i) {
        this.mode = i;
        this.scope = coroutineScope;
        this.liveData = liveData;
        this.key = str;
        this.tag = str2;
    }
}
