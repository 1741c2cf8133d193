/*
 * Serves a UserListFragment's alphabet side bar and its pull-to-refresh. Touching a letter scrolls
 * the list to the first user whose sort key begins with that letter, and a refresh reloads the
 * data.
 */
package app.click2;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravarex.chat.contact.UserListFragment;
import com.bravarex.chat.widget.SideBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class UserSideBarListener implements SideBar.OnTouchingLetterChangedListener, OnRefreshListener {
	public final UserListFragment fragment;

	public UserSideBarListener(UserListFragment userListFragment, int type) {
		this.fragment = userListFragment;
	}

	/**
	 * Linear scan over users in order, comparing first characters only, so the letter and each
	 * scanned sort key must be non-empty. Example: sort keys [Anna, Bob, Bill] and letter B stop
	 * at index 1, which is scrolled to the top with offset 0. With no match, i stays -1 and the
	 * list does not move.
	 */
	@Override // com.bravarex.chat.widget.SideBar.OnTouchingLetterChangedListener
	public void onTouchingLetterChanged(String letter) {
		UserListFragment this$0 = this.fragment;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		char charAt = letter.charAt(0);
		int size = this$0.users.size() - 1;
		int i = -1;
		// find the first user whose sort key starts with the touched letter
		if (size >= 0) {
			int i2 = 0;
			while (true) {
				int i3 = i2 + 1;
				if (this$0.users.get(i2).getSortKey().charAt(0) == charAt) {
					i = i2;
					break;
				} else if (i3 > size) {
					break;
				} else {
					i2 = i3;
				}
			}
		}
		if (i != -1) {
			LinearLayoutManager linearLayoutManager = this$0.manager;
			if (linearLayoutManager != null) {
				linearLayoutManager.scrollToPositionWithOffset(i, 0);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("manager");
				throw null;
			}
		}
	}

	/**
	 * A refresh only calls loadData; the RefreshLayout is checked for null but not otherwise used.
	 */
	@Override // listener.OnRefreshListener
	public void onRefresh(RefreshLayout it) {
		UserListFragment this$0 = this.fragment;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(it, "it");
		this$0.loadData();
	}
}
