/*
 * Click listener for a group of options on TransferActivity, where kind picks the option handler.
 */
package wallet;

import android.view.View;

import com.bravarex.chat.wallet.ui.transactions.TransferActivity;

final public class TransferMultiClickListener implements View.OnClickListener  {

    public final TransferActivity activity;
    public final int kind;

    public TransferMultiClickListener(final TransferActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    final public void onClick(final View view) {
        switch (kind){
            // Kinds 0, 1 and 2 map to the first, second and third option. Every other value,
            // including negatives, goes to the catch-all handler along with the clicked view.
            case 0: TransferActivity.onFirstOptionClick(activity, view); return;
            case 1: TransferActivity.onSecondOptionClick(activity, view);return;
            case 2: TransferActivity.onThirdOptionClick(activity, view);return;
            default: TransferActivity.onOtherOptionClick(activity, view);
        }
    }
}
