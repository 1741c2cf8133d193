/*
 * Handles two observed values for the fragment that sets the encrypt password. Kind 0 takes a
 * string resource id and shows it as the password tip, or clears the tip when the id is 0. Any
 * other kind handles the save result. A null result shows a failure toast. When a phone is bound,
 * a verification code dialog is opened instead. Without a bound phone the fragment closes, shows a
 * resource toast, and finishes its activity with RESULT_OK (-1).
 */
package app.security.observers;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bravarex.chat.R;
import com.bravarex.chat.security.SetEncryptPasswordFragment;
import com.bravarex.widget.verify.DialogStyle;
import com.bravarex.widget.verify.VerifyCodeDialog;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ext.ToastUtils;

public final class SetEncryptPasswordObserver implements Observer {

	// selects which observed value this instance handles
	public final int kind;
	public final SetEncryptPasswordFragment fragment;
	public SetEncryptPasswordObserver(final SetEncryptPasswordFragment setEncryptPasswordFragment, final int i) {
		this.kind = i;
		this.fragment = setEncryptPasswordFragment;
	}
	@Override
	public void onChanged(Object obj) {
		switch (this.kind){
			case 0:
				SetEncryptPasswordFragment setEncryptPasswordFragment = this.fragment;
				Integer num = (Integer) obj;
				SetEncryptPasswordFragment.Companion companion = SetEncryptPasswordFragment.Companion;
				Intrinsics.checkNotNullParameter(setEncryptPasswordFragment, "this$0");
				// Only an explicit 0 clears the tip; any other value is treated as a string
				// resource id and resolved with getString.
				if (num == null || num.intValue() != 0) {
					TextView textView = setEncryptPasswordFragment.getBinding().tvPwdTips;
					Intrinsics.checkNotNullExpressionValue(num, "it");
					textView.setText(setEncryptPasswordFragment.getString(num.intValue()));
					return;
				}
				setEncryptPasswordFragment.getBinding().tvPwdTips.setText("");
				return;
			default:
				SetEncryptPasswordFragment setEncryptPasswordFragment2 = this.fragment;
				SetEncryptPasswordFragment.Companion companion2 = SetEncryptPasswordFragment.Companion;
				Intrinsics.checkNotNullParameter(setEncryptPasswordFragment2, "this$0");
				// A null result counts as failure; for any non-null value the content is never
				// read, only its presence.
				if (obj == null) {
					ToastUtils.show(setEncryptPasswordFragment2, "设置密聊密码失败");
					return;
				}
				String bindPhone = setEncryptPasswordFragment2.bindPhone;
				boolean z = true;
				// An empty string counts the same as no bound phone.
				if (bindPhone == null || bindPhone.length() == 0) {
					z = false;
				}
				// with a bound phone the new password is confirmed by a verification code
				if (z) {
					String phone = setEncryptPasswordFragment2.bindPhone;
					if (phone != null) {
						Context requireContext = setEncryptPasswordFragment2.requireContext();
						Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
						// The phone is given to the dialog and to both listeners, which send the
						// code and act on the completed code for that number.
						VerifyCodeDialog verifyCodeDialog = new VerifyCodeDialog(requireContext, setEncryptPasswordFragment2, DialogStyle.MEDIUM, null);
						verifyCodeDialog.phone = phone;
						verifyCodeDialog.autoSend = true;
						verifyCodeDialog.setOnSendCodeListenerSuspend(new SendCodeCoroutine(setEncryptPasswordFragment2, phone));
						verifyCodeDialog.setOnCodeCompleteListener(new VerifyCodeAction(setEncryptPasswordFragment2, phone));
						verifyCodeDialog.show();
					}
				} else {
					// With no phone there is no verification step. The fragment is dismissed
					// before the activity gets RESULT_OK and finishes, and each getActivity result
					// is null-checked in case the fragment is detached.
					setEncryptPasswordFragment2.dismiss();
					ToastUtils.show(setEncryptPasswordFragment2, R.string.chat_tips_update_encrypt_pwd7);
					Activity activity = setEncryptPasswordFragment2.getActivity();
					if (activity != null) {
						activity.setResult(-1);
					}
					Activity activity2 = setEncryptPasswordFragment2.getActivity();
					if (activity2 != null) {
						activity2.finish();
					}
				}
				return;
		}
	}
}
