/*
 * Forwards every frame of a ValueAnimator, together with the animator itself, to
 * TransferActivity's static update handler.
 */
package wallet;

import android.animation.ValueAnimator;

import com.bravarex.chat.wallet.ui.transactions.TransferActivity;

final public class TransferAnimatorListener implements ValueAnimator.AnimatorUpdateListener  {

    public final Object target;
    public final int kind;

    /**
     * Kind is always 0 here. The activity is stored as Object and cast back on each update.
     */
    public TransferAnimatorListener(final TransferActivity activity){
        this.kind = 0;
        this.target = activity;
    }
    @Override
    final public void onAnimationUpdate(ValueAnimator animator) {
        // Case 1 (CaptureButton's record animation) is the served library's own lambda there.
        TransferActivity.onAnimatorUpdate((TransferActivity) target, animator);
    }
}
