/*
 * Shows validation tips for the update encrypt password fragment from observed string resource
 * ids. Kind 0 writes the confirm password tip and any other kind writes the new password tip. In
 * both cases 0 clears the text and any other id is resolved with getString.
 */
package app.security.observers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bravarex.chat.security.UpdateEncryptPasswordFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class UpdatePasswordObserver implements Observer {

	// selects which tip text this instance updates
	public final int kind;
	public final UpdateEncryptPasswordFragment fragment;
	public UpdatePasswordObserver(final UpdateEncryptPasswordFragment updateEncryptPasswordFragment, final int i) {
		this.kind = i;
		this.fragment = updateEncryptPasswordFragment;
	}
	@Override
	public void onChanged(Object obj) {
		switch (this.kind){
			case 0:
				UpdateEncryptPasswordFragment updateEncryptPasswordFragment = this.fragment;
				Integer num = (Integer) obj;
				Intrinsics.checkNotNullParameter(updateEncryptPasswordFragment, "this$0");
				// Null or any non-zero id takes the message path; only 0 blanks the confirm tip.
				if (num == null || num.intValue() != 0) {
					TextView textView = updateEncryptPasswordFragment.getBinding().tvConfirmPwdTips;
					Intrinsics.checkNotNullExpressionValue(num, "it");
					textView.setText(updateEncryptPasswordFragment.getString(num.intValue()));
					return;
				}
				updateEncryptPasswordFragment.getBinding().tvConfirmPwdTips.setText("");
				return;
			default:
				UpdateEncryptPasswordFragment updateEncryptPasswordFragment2 = this.fragment;
				// Same rule as kind 0, applied to the new password tip.
				Integer num2 = (Integer) obj;
				Intrinsics.checkNotNullParameter(updateEncryptPasswordFragment2, "this$0");
				if (num2 == null || num2.intValue() != 0) {
					TextView textView2 = updateEncryptPasswordFragment2.getBinding().tvNewPwdTips;
					Intrinsics.checkNotNullExpressionValue(num2, "it");
					textView2.setText(updateEncryptPasswordFragment2.getString(num2.intValue()));
					return;
				}
				updateEncryptPasswordFragment2.getBinding().tvNewPwdTips.setText("");
				return;
		}
	}
}
