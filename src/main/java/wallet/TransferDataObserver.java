/*
 * Observer tied to one TransferActivity that passes each emitted value to the handler its kind
 * selects.
 */
package wallet;

import androidx.lifecycle.Observer;

import com.bravarex.chat.wallet.ui.transactions.TransferActivity;
import com.bravarex.wallet.sdk.bean.Miner;

import app.chat.target.ChatTargetOwner;

final public class TransferDataObserver implements Observer  {

    public final TransferActivity activity;
    public final int kind;

    public TransferDataObserver(final TransferActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind){
            // Kind 0 expects a ChatTargetOwner and any other kind expects Miner data; a value of
            // the wrong type fails with ClassCastException.
            case 0: TransferActivity.onTargetChanged(activity, (ChatTargetOwner) t);return;
            default: TransferActivity.onMinerChanged(activity, (Miner) t);
        }
    }
}
