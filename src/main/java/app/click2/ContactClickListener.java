/*
 * Click handler bound to one contact: type 0 starts a call for the stored user through
 * ContactInfoActivity, and any other type opens a chat with that user; both pass the clicked view
 * along.
 */
package app.click2;

import android.view.View;

import com.bravarex.chat.contact.ContactInfoActivity;
import company.CompanyUser;

public final class ContactClickListener implements View.OnClickListener {
	// selects which of the callbacks below this listener runs
	public final int type;
	public final ContactInfoActivity activity;
	public final CompanyUser model;

	public ContactClickListener(ContactInfoActivity contactInfoActivity, CompanyUser companyUser, int type) {
		this.type = type;
		this.activity = contactInfoActivity;
		this.model = companyUser;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (this.type) {
			case 0:
				ContactInfoActivity.onCallClick(this.activity, this.model, view);
				return;
			default:
				ContactInfoActivity.onChatClick(this.activity, this.model, view);
				return;
		}
	}
}
