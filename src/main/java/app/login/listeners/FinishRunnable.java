/*
 * Runnable that finishes the activity hosting a DecryptMnemonicFragment. Both kind branches run
 * the same steps, so the kind value does not change the result.
 */
package app.login.listeners;

import android.app.Activity;

import com.bravarex.chat.login.DecryptMnemonicFragment;

public final class FinishRunnable implements java.lang.Runnable {
    public final int kind;
    public final DecryptMnemonicFragment fragment;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // getActivity returns null once the fragment is detached, and this check skips the
                // finish in that case.
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
        }
    }

    public FinishRunnable(DecryptMnemonicFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
