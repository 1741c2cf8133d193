/*
 * Click listener that sends each click to one of two static handlers on TransferActivity.
 */
package wallet;

import android.view.View;

import com.bravarex.chat.wallet.ui.transactions.TransferActivity;

final public class TransferClickListener implements View.OnClickListener  {

    public final TransferActivity activity;
    public final int kind;

    public TransferClickListener(final TransferActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    final public void onClick(final View view) {
        // Kind 0 goes to the primary handler; any other value, not just 1, goes to the secondary
        // handler, and the clicked view is passed along.
        switch (kind){
            case 0: TransferActivity.onPrimaryClick(activity, view); return;
            default: TransferActivity.onSecondaryClick(activity, view);
        }
    }
}
