/*
 * Dispatches contact-screen state to ContactInfoActivity by type: 0 a LoadingState, 1 a
 * ContactError, 2 a status Pair, 3 a Unit blacklist signal, and anything else a Unit delete
 * signal. Each branch casts the emitted value, so the observed LiveData must emit the class its
 * type expects.
 */
package app.click2;

import androidx.lifecycle.Observer;

import kotlin.Pair;
import kotlin.Unit;
import com.bravarex.chat.contact.ContactInfoActivity;
import model.ContactError;
import state.LoadingState;

public final class ContactStateObserver implements Observer {
	// selects which of the callbacks below this observer runs
	public final int type;
	public final ContactInfoActivity activity;

	public ContactStateObserver(ContactInfoActivity contactInfoActivity, int type) {
		this.type = type;
		this.activity = contactInfoActivity;
	}

	@Override // androidx.lifecycle.Observer
	public final void onChanged(Object obj) {
		switch (this.type) {
			case 0:
				ContactInfoActivity.onLoadingChanged(this.activity, (LoadingState) obj);
				return;
			case 1:
				ContactInfoActivity.onErrorChanged(this.activity, (ContactError) obj);
				return;
			case 2:
				ContactInfoActivity.onStatusChanged(this.activity, (Pair) obj);
				return;
			case 3:
				ContactInfoActivity.onBlacklistChanged(this.activity, (Unit) obj);
				return;
			default:
				ContactInfoActivity.onDeleteChanged(this.activity, (Unit) obj);
				return;
		}
	}
}
