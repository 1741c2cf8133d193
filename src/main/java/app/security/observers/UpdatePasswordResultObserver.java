/*
 * Handles three observed values for the update encrypt password fragment. Kind 0 hands a
 * LoadingState to the base fragment's handleLoadState. Kind 1 shows or clears the old password tip
 * from a string resource id. Any other kind treats the change as a finished update: it dismisses
 * the fragment, shows a resource toast and finishes the activity with RESULT_OK (-1). The value is
 * ignored for that last kind, so any emission, null included, ends the flow.
 */
package app.security.observers;

import android.app.Activity;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bravarex.chat.R;
import com.bravarex.chat.security.UpdateEncryptPasswordFragment;
import com.seltavex.architecture.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import state.LoadingState;

import app.ui.ext.ToastUtils;

public final class UpdatePasswordResultObserver implements Observer {

	// selects which observed value this instance handles
	public final int kind;
	public final UpdateEncryptPasswordFragment fragment;
	public UpdatePasswordResultObserver(final UpdateEncryptPasswordFragment updateEncryptPasswordFragment, final int i) {
		this.kind = i;
		this.fragment = updateEncryptPasswordFragment;
	}
	@Override
	public void onChanged(Object obj) {
		switch (this.kind){
			case 0:
				// Held as BaseFragment because handleLoadState is reached through that type.
				BaseFragment updateEncryptPasswordFragment = this.fragment;
				LoadingState state = (LoadingState) obj;
				Intrinsics.checkNotNullParameter(updateEncryptPasswordFragment, "this$0");
				Intrinsics.checkNotNullExpressionValue(state, "it");
				updateEncryptPasswordFragment.handleLoadState(state);
				return;
			case 1:
				UpdateEncryptPasswordFragment updateEncryptPasswordFragment2 = this.fragment;
				Integer num = (Integer) obj;
				Intrinsics.checkNotNullParameter(updateEncryptPasswordFragment2, "this$0");
				// 0 clears the old password tip; any other id is looked up and shown.
				if (num == null || num.intValue() != 0) {
					TextView textView = updateEncryptPasswordFragment2.getBinding().tvOldPwdTips;
					Intrinsics.checkNotNullExpressionValue(num, "it");
					textView.setText(updateEncryptPasswordFragment2.getString(num.intValue()));
					return;
				}
				updateEncryptPasswordFragment2.getBinding().tvOldPwdTips.setText("");
				return;
			default:
				UpdateEncryptPasswordFragment updateEncryptPasswordFragment3 = this.fragment;
				Intrinsics.checkNotNullParameter(updateEncryptPasswordFragment3, "this$0");
				updateEncryptPasswordFragment3.dismiss();
				ToastUtils.show(updateEncryptPasswordFragment3, R.string.chat_tips_update_encrypt_pwd1);
				// setResult comes before finish so the caller receives RESULT_OK; both calls are
				// skipped when the fragment has no activity.
				Activity activity = updateEncryptPasswordFragment3.getActivity();
				if (activity != null) {
					activity.setResult(-1);
				}
				Activity activity2 = updateEncryptPasswordFragment3.getActivity();
				if (activity2 != null) {
					activity2.finish();
				}
				return;
		}
	}
}
