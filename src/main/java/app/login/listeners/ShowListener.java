/*
 * Runs when a password dialog is shown and posts follow-up work to its password field, so the work
 * runs on a later pass of the main loop and not inside onShow. The constructor used sets kind. A
 * DecryptMnemonicFragment gets a DecryptRunnable with kind 1, which opens the keyboard. A
 * SetEncryptPasswordDialogFragment gets a runnable built from that fragment.
 */
package app.login.listeners;

import android.content.DialogInterface;

import com.bravarex.chat.login.DecryptMnemonicFragment;
import com.bravarex.chat.security.SetEncryptPasswordDialogFragment;

public final class ShowListener implements DialogInterface.OnShowListener {
    public final int kind;

    public final Object owner;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                DecryptMnemonicFragment fragment = (DecryptMnemonicFragment) this.owner;
                fragment.binding.etPassword.post(new DecryptRunnable(fragment, 1));
                return;
            }
            default: {
                SetEncryptPasswordDialogFragment fragment = (SetEncryptPasswordDialogFragment) this.owner;
                fragment.binding.password.post(new androidx.appcompat.widget.c_2(fragment));
                return;
            }
        }
    }

    public ShowListener(DecryptMnemonicFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public ShowListener(SetEncryptPasswordDialogFragment owner) {
        this.kind = 1;
        this.owner = owner;
    }
}
