/*
 * LiveData observer that forwards each emitted value to a static handler on
 * TransactionDetailActivity, chosen by the kind fixed at construction.
 */
package wallet;

import androidx.lifecycle.Observer;

import com.bravarex.chat.wallet.ui.transactions.TransactionDetailActivity;

import com.bravarex.wallet.sdk.bean.Transactions;

final public class TransactionDetailObserver implements Observer  {

    public final TransactionDetailActivity activity;
    public final int kind;

    public TransactionDetailObserver(final TransactionDetailActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind){
            // Kind 0 expects Transactions; every other kind treats the value as String text.
            case 0: TransactionDetailActivity.onDetailChanged(activity, (Transactions) t);return;
            default: TransactionDetailActivity.onTextChanged(activity, (String) t);
        }
    }
}
