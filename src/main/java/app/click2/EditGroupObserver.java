/*
 * Sends an emitted value to EditServerGroupActivity as an add success for type 0 or an edit
 * success for any other type; the value is passed on uncast, so any class is accepted.
 */
package app.click2;

import androidx.lifecycle.Observer;

import com.bravarex.chat.contact.EditServerGroupActivity;

public final class EditGroupObserver implements Observer {
	// selects which of the callbacks below this observer runs
	public final int type;
	public final EditServerGroupActivity activity;

	public EditGroupObserver(EditServerGroupActivity editServerGroupActivity, int type) {
		this.type = type;
		this.activity = editServerGroupActivity;
	}

	@Override // androidx.lifecycle.Observer
	public final void onChanged(Object obj) {
		switch (this.type) {
			case 0:
				EditServerGroupActivity.onAddSuccess(this.activity, obj);
				return;
			default:
				EditServerGroupActivity.onEditSuccess(this.activity, obj);
				return;
		}
	}
}
