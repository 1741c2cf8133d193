/*
 * Passes two observed values of the local-account import screen to its static handlers. Selector 0
 * sends a LoadingState to the loading handler, and any other selector sends a Triple to the
 * import-result handler, so each selector must be paired with the stream of matching type or the
 * cast fails.
 */
package app.account.task;

import androidx.lifecycle.Observer;

import com.bravarex.chat.account.ImportLocalAccountActivity;

import state.LoadingState;
import kotlin.Triple;

public final class ImportAccountObserver implements Observer {
    public final int selector;
    public final ImportLocalAccountActivity activity;

    public ImportAccountObserver(ImportLocalAccountActivity importLocalAccountActivity, int selector) {
        this.selector = selector;
        this.activity = importLocalAccountActivity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {
            case 0: {
                ImportLocalAccountActivity.onLoadingStateChanged(this.activity, (LoadingState) object);
                return;
            }
        }
        ImportLocalAccountActivity.onImportResult(this.activity, (Triple) object);
    }
}
