/*
 * Drives ChatServerListFragment from two sources: type 0 mirrors a LoadingState on the swipe
 * container's spinner, and any other type rebuilds the adapter list from a UserInfo's servers.
 */
package app.click2;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravarex.chat.contact.ChatServerListFragment;
import com.bravarex.chat.core.data.bean.Server;
import com.bravarex.chat.core.data.bean.ServerGroupInfo;
import kotlin.jvm.internal.Intrinsics;
import user.UserInfo;
import state.LoadingState;

import java.util.ArrayList;

public final class ServerListObserver implements Observer {
	// selects which of the callbacks below this observer runs
	public final int type;
	public final ChatServerListFragment fragment;

	public ServerListObserver(ChatServerListFragment chatServerListFragment, int type) {
		this.type = type;
		this.fragment = chatServerListFragment;
	}

	@Override // androidx.lifecycle.Observer
	public final void onChanged(Object obj) {
		switch (this.type) {
			case 0:
				ChatServerListFragment this$0 = this.fragment;
				LoadingState loadingState = (LoadingState) obj;
				ChatServerListFragment.Companion companion = ChatServerListFragment.Companion;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				this$0.getBinding().swipeContainer.setRefreshing(loadingState.isLoading());
				return;
			default:
				ChatServerListFragment this$02 = this.fragment;
				UserInfo userInfo = (UserInfo) obj;
				ChatServerListFragment.Companion companion2 = ChatServerListFragment.Companion;
				Intrinsics.checkNotNullParameter(this$02, "this$0");
				Iterable servers = userInfo.getServers();
				// The ArrayList is sized to the server count when servers is a Collection, and to
				// 10 otherwise.
				ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(servers, 10));
				for (Server serverItem : (Iterable<Server>) servers) {
					// Each server becomes a ServerGroupInfo with its id, name and address and 0 as
					// the second argument; the order follows the servers iterable.
					arrayList.add(new ServerGroupInfo(serverItem.getId(), 0, serverItem.getName(), serverItem.getAddress()));
				}
				// mAdapter must be initialized before user info arrives; otherwise an
				// UninitializedPropertyAccessException is thrown and the list is not set.
				BaseQuickAdapter baseQuickAdapter = this$02.mAdapter;
				if (baseQuickAdapter != null) {
					baseQuickAdapter.setList(arrayList);
					return;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
					throw null;
				}
		}
	}
}
