/*
 * Routes each observed value to a static handler on SecuritySettingActivity. Kind 0 casts it to
 * LoadingState for the loading handler, and every other kind casts it to UserInfo for the user
 * info handler, so each instance must observe a value of the matching type.
 */
package app.security.observers;

import androidx.lifecycle.Observer;

import com.bravarex.chat.security.SecuritySettingActivity;

import state.LoadingState;

import user.UserInfo;

public final class SecuritySettingObserver implements Observer {

	// selects which observed value this instance forwards
	public final int kind;
	public final SecuritySettingActivity activity;
	public SecuritySettingObserver(final SecuritySettingActivity securitySettingActivity, final int i) {
		this.kind = i;
		this.activity = securitySettingActivity;
	}
	@Override
	public void onChanged(Object obj) {
		switch (this.kind){
			case 0:
				SecuritySettingActivity.handleLoading(this.activity, (LoadingState) obj);
				return;
			default:
				SecuritySettingActivity.handleUserInfo(this.activity, (UserInfo) obj);
				return;
		}
	}
}
