/*
 * One object serves as both the scroll listener for a NestedScrollView and the item click listener
 * for a BaseQuickAdapter list, forwarding each event to static handlers on TransferActivity.
 */
package wallet;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.wallet.ui.transactions.TransferActivity;

final public class TransferScrollListener implements NestedScrollView.OnScrollChangeListener, com.chad.library.adapter.base.listener.OnItemClickListener  {

    final public TransferActivity activity;

    public TransferScrollListener(final TransferActivity activity, int kind){
        this.activity = activity;
    }


    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // All four coordinates go through unchanged, so the handler receives both the current and
        // the previous scroll offsets.
        TransferActivity.onScrollChange(activity, v, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override
    final public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter, the clicked view and the item position are handed over as received.
        TransferActivity.onItemClick(activity, adapter, view, position);
    }
}
