/*
 * Stateless click handlers, one shared instance per navigation action, held in static constants
 * and reused across views, which works because type is their only state. Each click looks only at
 * type: some build an ARouter route and navigate, one posts a tab switch on the main event bus,
 * and the rest hand the clicked view to a static opener on the target screen.
 */
package app.click2;

import android.view.View;

import app.tab.TabPosition;
import bus.LiveDataBus;
import bus.MainEvents;
import com.bravarex.chat.contact.ContactListFragment;
import com.bravarex.chat.contact.SelectFriendFragment;
import com.bravarex.chat.conversation.ChatActivity;
import com.bravarex.chat.conversation.SessionListFragment;
import com.bravarex.chat.group.GroupListFragment;
import com.bravarex.chat.redpacket.ui.RedPacketDetailActivity;
import com.bravarex.chat.ui.SearchOnlineActivity;
import com.bravarex.chat.ui.SearchUserActivity;
import com.bravarex.chat.wallet.ui.transactions.TransferActivity;
import router.ARouterHelper;

public final class NavClickListener implements View.OnClickListener {
	/**
	 * CHAT_ACTION is created in its initializer and the others in the static block; both run at
	 * class load, before any constant can be read.
	 */
	public static final NavClickListener CHAT_ACTION = new NavClickListener(2);
	public static final NavClickListener CONTACT_QR_CODE;
	public static final NavClickListener GROUP_CREATE_GROUP;
	public static final NavClickListener RED_PACKET_DETAIL;
	public static final NavClickListener SEARCH_ONLINE;
	public static final NavClickListener SEARCH_USER;
	public static final NavClickListener SELECT_FRIEND_QR_CODE;
	public static final NavClickListener SESSION_CREATE_GROUP;
	public static final NavClickListener SESSION_INVITE;
	public static final NavClickListener TRANSFER;
	// selects which of the callbacks below this listener runs
	public final int type;

	static {
		CONTACT_QR_CODE = new NavClickListener(0);
		SELECT_FRIEND_QR_CODE = new NavClickListener(1);
		SESSION_INVITE = new NavClickListener(3);
		SESSION_CREATE_GROUP = new NavClickListener(4);
		GROUP_CREATE_GROUP = new NavClickListener(5);
		RED_PACKET_DETAIL = new NavClickListener(6);
		SEARCH_ONLINE = new NavClickListener(7);
		SEARCH_USER = new NavClickListener(8);
		TRANSFER = new NavClickListener(9);
	}

	public NavClickListener(int i) {
		this.type = i;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (this.type) {
			case 0:
				// Types 0 and 1 both open the /main/qr_code route with no extras.
				int initFlag = ContactListFragment.DEFAULT_TYPE;
				ARouterHelper.getInstance().build("/main/qr_code").navigation();
				return;
			case 1:
				int initFlag2 = SelectFriendFragment.DEFAULT_TYPE;
				ARouterHelper.getInstance().build("/main/qr_code").navigation();
				return;
			case 2:
				ChatActivity.onChatActionClick(view);
				return;
			case 3:
				SessionListFragment.Companion companion3 = SessionListFragment.Companion;
				// postValue delivers the TabPosition to tabPosition observers on the main thread
				// later rather than at once.
				LiveDataBus.get(MainEvents.class).tabPosition().postValue(new TabPosition(1, 0));
				return;
			case 4:
				SessionListFragment.Companion companion4 = SessionListFragment.Companion;
				// Types 4 and 5 open the same invite-group route, one from the session list and
				// one from the group list.
				ARouterHelper.getInstance().build("/main/create_invite_group").navigation();
				return;
			case 5:
				GroupListFragment.Companion companion5 = GroupListFragment.Companion;
				ARouterHelper.getInstance().build("/main/create_invite_group").navigation();
				return;
			case 6:
				RedPacketDetailActivity.onDetailClick(view);
				return;
			case 7:
				SearchOnlineActivity.openQrCode(view);
				return;
			case 8:
				SearchUserActivity.openSearchUser(view);
				return;
			// Type 9, and any unlisted type, opens the transfer screen.
			default:
				TransferActivity.openTransfer(view);
				return;
		}
	}
}
