/*
 * Observer bound to one TransactionDetailActivity that routes each emitted value to a static
 * handler chosen by kind.
 */
package wallet;

import androidx.lifecycle.Observer;

import com.bravarex.chat.wallet.ui.transactions.TransactionDetailActivity;

import state.LoadingState;
import entity.LocalNote;

final public class TransactionDetailStateObserver implements Observer  {

    public final TransactionDetailActivity activity;
    public final int kind;

    public TransactionDetailStateObserver(final TransactionDetailActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind){
            // Kind 0 casts the value to LoadingState and any other kind casts it to LocalNote, so
            // a mismatched value throws ClassCastException.
            case 0: TransactionDetailActivity.onLoadingStateChanged(activity, (LoadingState) t);return;
            default: TransactionDetailActivity.onNoteChanged(activity, (LocalNote) t);
        }
    }
}
