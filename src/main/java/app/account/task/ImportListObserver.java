/*
 * Passes two observed values of the local-account import screen to its static handlers: selector 0
 * sends a List to the account-list handler, and any other selector sends a Unit to the
 * import-event handler. A selector paired with the wrong stream fails on the cast.
 */
package app.account.task;

import androidx.lifecycle.Observer;

import com.bravarex.chat.account.ImportLocalAccountActivity;

import java.util.List;

import kotlin.Unit;

public final class ImportListObserver implements Observer {
    public final int selector;
    public final ImportLocalAccountActivity activity;

    public ImportListObserver(ImportLocalAccountActivity importLocalAccountActivity, int selector) {
        this.selector = selector;
        this.activity = importLocalAccountActivity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {
            case 0: {
                ImportLocalAccountActivity.onAccountListChanged(this.activity, (List) object);
                return;
            }
        }
        ImportLocalAccountActivity.onImportEvent(this.activity, (Unit) object);
    }
}
