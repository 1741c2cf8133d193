/*
 * Routes EditServerGroupActivity LiveData by type: 0 carries a loading state, 1 a delete result
 * passed on uncast, and any other type a server list that is cast to List before it reaches
 * onServerListChanged.
 */
package app.click2;

import androidx.lifecycle.Observer;

import com.bravarex.chat.contact.EditServerGroupActivity;
import state.LoadingState;

import java.util.List;

public final class EditGroupDataObserver implements Observer {
	// selects which of the callbacks below this observer runs
	public final int type;
	public final EditServerGroupActivity activity;

	public EditGroupDataObserver(EditServerGroupActivity editServerGroupActivity, int type) {
		this.type = type;
		this.activity = editServerGroupActivity;
	}

	@Override // androidx.lifecycle.Observer
	public final void onChanged(Object obj) {
		switch (this.type) {
			case 0:
				EditServerGroupActivity.onLoadingState(this.activity, (LoadingState) obj);
				return;
			case 1:
				EditServerGroupActivity.onDeleteSuccess(this.activity, obj);
				return;
			default:
				EditServerGroupActivity.onServerListChanged(this.activity, (List) obj);
				return;
		}
	}
}
