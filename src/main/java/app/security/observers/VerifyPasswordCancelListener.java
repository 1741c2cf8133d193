/*
 * Relays a cancel of the verify encrypt password dialog to the PasswordVerifyListener stored on
 * the fragment. It does nothing when no listener is set.
 */
package app.security.observers;

import android.content.DialogInterface;

import com.bravarex.chat.biz.ui.PasswordVerifyFragment;
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import password.PasswordVerifyListener;

public final class VerifyPasswordCancelListener implements DialogInterface.OnCancelListener {

	public final VerifyEncryptPasswordDialogFragment fragment;

	public VerifyPasswordCancelListener(final VerifyEncryptPasswordDialogFragment verifyEncryptPasswordDialogFragment) {
		this.fragment = verifyEncryptPasswordDialogFragment;
	}

	@Override
	public void onCancel(final DialogInterface dialogInterface) {
		// The listener field is read through the PasswordVerifyFragment type, so whichever
		// listener was set on that base fragment is the one told of the cancel.
		PasswordVerifyFragment passwordVerifyFragment = this.fragment;
		int i = VerifyEncryptPasswordDialogFragment.DEFAULT_TYPE;
		Intrinsics.checkNotNullParameter(passwordVerifyFragment, "this$0");
		PasswordVerifyListener listener = passwordVerifyFragment.listener;
		if (listener != null) {
			listener.onCancel();
		}
	}
}
