/*
 * Observer tied to one TransferActivity that routes emitted values by kind to one of three static
 * handlers.
 */
package wallet;

import androidx.lifecycle.Observer;

import com.bravarex.chat.wallet.ui.transactions.TransferActivity;

import state.LoadingState;

import java.util.List;

final public class TransferListObserver implements Observer  {

    public final TransferActivity activity;
    public final int kind;

    public TransferListObserver(final TransferActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind){
            // Kind 0 expects a LoadingState.
            case 0: TransferActivity.onLoadingStateChanged(activity, (LoadingState) t);return;
            // Kind 1 passes the value on as a raw List, without checking its element type.
            case 1: TransferActivity.onListChanged(activity, (List) t ); return;
            // Every kind other than 0 and 1 treats the value as String text.
            default: TransferActivity.onTextChanged(activity, (String) t); return;
        }

    }

}
