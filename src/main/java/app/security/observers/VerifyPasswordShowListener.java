/*
 * When the verify encrypt password dialog appears, schedules focus for its password field. Posting
 * requestFocus to the field's queue runs it after the current show callback returns, not inside
 * it.
 */
package app.security.observers;

import android.content.DialogInterface;

import com.bravarex.chat.databinding.DialogVerifyEncryptPasswordBinding;
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyPasswordShowListener implements DialogInterface.OnShowListener {

	public final VerifyEncryptPasswordDialogFragment fragment;

	public VerifyPasswordShowListener(final VerifyEncryptPasswordDialogFragment verifyEncryptPasswordDialogFragment) {
		this.fragment = verifyEncryptPasswordDialogFragment;
	}

	@Override
	public void onShow(final DialogInterface dialogInterface) {
		VerifyEncryptPasswordDialogFragment dialogFragment = this.fragment;
		int i = VerifyEncryptPasswordDialogFragment.DEFAULT_TYPE;
		Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
		DialogVerifyEncryptPasswordBinding dialogVerifyEncryptPasswordBinding = dialogFragment.binding;
		// The binding must be assigned before the dialog shows. If it is not, the Kotlin runtime
		// throws its uninitialized-property error naming "binding" rather than a plain null
		// pointer error.
		if (dialogVerifyEncryptPasswordBinding != null) {
			dialogVerifyEncryptPasswordBinding.etPassword.post(dialogVerifyEncryptPasswordBinding.etPassword::requestFocus);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}
}
