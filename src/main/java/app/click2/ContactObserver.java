/*
 * Forwards each LiveData value to one of five ContactInfoActivity handlers, chosen by type. Types
 * 0 and 1 receive a CompanyUser (loaded versus refreshed), 2 and 3 a Unit signal for friend add
 * and remove, and any other type passes the raw value to onInfoChanged. A value of the wrong class
 * for its type throws ClassCastException.
 */
package app.click2;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import com.bravarex.chat.contact.ContactInfoActivity;
import company.CompanyUser;

public final class ContactObserver implements Observer {
	// selects which of the callbacks below this observer runs
	public final int type;
	public final ContactInfoActivity activity;

	public ContactObserver(ContactInfoActivity contactInfoActivity, int type) {
		this.type = type;
		this.activity = contactInfoActivity;
	}

	@Override // androidx.lifecycle.Observer
	public final void onChanged(Object obj) {
		switch (this.type) {
			case 0:
				ContactInfoActivity.onUserLoaded(this.activity, (CompanyUser) obj);
				return;
			case 1:
				ContactInfoActivity.onUserRefreshed(this.activity, (CompanyUser) obj);
				return;
			case 2:
				ContactInfoActivity.onFriendAdded(this.activity, (Unit) obj);
				return;
			case 3:
				ContactInfoActivity.onFriendRemoved(this.activity, (Unit) obj);
				return;
			default:
				ContactInfoActivity.onInfoChanged(this.activity, obj);
				return;
		}
	}
}
