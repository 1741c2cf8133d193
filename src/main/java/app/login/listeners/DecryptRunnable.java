/*
 * Deferred action for DecryptMnemonicFragment. Kind 0 finishes the host activity if one is
 * attached, and any other kind shows the soft keyboard on the password field.
 */
package app.login.listeners;

import android.app.Activity;

import app.file.KeyboardUtilsKt;

import com.bravarex.chat.login.DecryptMnemonicFragment;

public final class DecryptRunnable implements java.lang.Runnable {
    public final int kind;
    public final DecryptMnemonicFragment fragment;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                // ShowListener posts this with kind 1, so the keyboard opens only after the dialog
                // is on screen.
                KeyboardUtilsKt.showKeyboard(this.fragment.binding.etPassword);
                return;
            }
        }
    }

    public DecryptRunnable(DecryptMnemonicFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
