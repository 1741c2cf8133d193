/*
 * Forwards each lifecycle Observer change to a static handler on BindAccountActivity, with kind
 * choosing both handler and cast. Kind 0 passes a String bind result, kind 1 passes a
 * LoadingState, and any other kind passes a String code result.
 */
package app.security.observers;

import androidx.lifecycle.Observer;

import com.bravarex.chat.security.BindAccountActivity;

import state.LoadingState;

public final class BindAccountObserver implements Observer {

	// selects which observed value this instance forwards
	public final int kind;
	public final BindAccountActivity activity;
	public BindAccountObserver(final BindAccountActivity bindAccountActivity, final int i) {
		this.kind = i;
		this.activity = bindAccountActivity;
	}
	@Override
	public void onChanged(Object obj) {
		switch (this.kind){
			case 0:
				BindAccountActivity.handleBindResult(this.activity, (String) obj);
				return;
			case 1:
				BindAccountActivity.handleLoading(this.activity, (LoadingState) obj);
				return;
			default:
				BindAccountActivity.handleCodeResult(this.activity, (String) obj);
				return;
		}
	}
}
