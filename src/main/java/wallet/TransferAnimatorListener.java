package wallet;

import android.animation.ValueAnimator;

import com.bravarex.chat.wallet.ui.transactions.TransferActivity;
import com.luck.picture.lib.camera.view.CaptureButton;

final public class TransferAnimatorListener implements ValueAnimator.AnimatorUpdateListener  {

    /**
     * Held as Object because its type depends on the constructor used; kind is fixed by that same
     * constructor, so the casts below always match.
     */
    public final Object target;
    public final int kind;

    public TransferAnimatorListener(final TransferActivity activity){
        this.kind = 0;
        this.target = activity;
    }
    public TransferAnimatorListener(final CaptureButton button){
        this.kind = 1;
        this.target = button;
    }
    @Override
    final public void onAnimationUpdate(ValueAnimator animator) {
        switch (kind){
            case 0: TransferActivity.onAnimatorUpdate((TransferActivity) target, animator);return;
            default: CaptureButton.a((CaptureButton) target, animator);
        }
    }
}
