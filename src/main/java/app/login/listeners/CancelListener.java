/*
 * Forwards a dialog cancel to the PasswordVerifyListener held by a DecryptMnemonicFragment or a
 * SetEncryptPasswordDialogFragment. The constructor used sets kind, and onCancel uses kind to
 * choose the cast for owner, so one class serves both fragment types. When the fragment has no
 * listener, the cancel does nothing.
 */
package app.login.listeners;

import android.content.DialogInterface;

import com.bravarex.chat.biz.ui.PasswordVerifyFragment;
import com.bravarex.chat.login.DecryptMnemonicFragment;
import com.bravarex.chat.security.SetEncryptPasswordDialogFragment;

import password.PasswordVerifyListener;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;

    public final Object owner;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Only the DecryptMnemonicFragment constructor sets kind 0, so any other value means owner
        // is a SetEncryptPasswordDialogFragment.
        switch (this.kind) {
            case 0: {
                PasswordVerifyFragment fragment = (DecryptMnemonicFragment) this.owner;
                PasswordVerifyListener listener = fragment.listener;
                if (listener != null) {
                    listener.onCancel();
                }
                return;
            }
            default: {
                PasswordVerifyFragment fragment = (SetEncryptPasswordDialogFragment) this.owner;
                PasswordVerifyListener listener = fragment.listener;
                if (listener != null) {
                    listener.onCancel();
                }
                return;
            }
        }
    }

    public CancelListener(DecryptMnemonicFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public CancelListener(SetEncryptPasswordDialogFragment owner) {
        this.kind = 1;
        this.owner = owner;
    }
}
