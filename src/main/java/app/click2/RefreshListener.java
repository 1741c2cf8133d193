/*
 * Handles swipe-to-refresh for three screens, choosing by type which owner reloads. The chat
 * server list refetches its server groups, the login server list reloads its servers, and the
 * transaction detail screen runs its own refresh. owner always holds the screen whose constructor
 * set the type, so each cast matches.
 */
package app.click2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravarex.chat.contact.ChatServerListFragment;
import com.bravarex.chat.login.ServerListFragment;
import com.bravarex.chat.vm.ChooseServerViewModel;
import com.bravarex.chat.wallet.ui.transactions.TransactionDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	// selects which of the callbacks below this listener runs
	public final int type;
	public final Object owner;

	public RefreshListener(ServerListFragment serverListFragment) {
		this.type = 1;
		this.owner = serverListFragment;
	}

	public RefreshListener(TransactionDetailActivity transactionDetailActivity) {
		this.type = 2;
		this.owner = transactionDetailActivity;
	}

	public RefreshListener(ChatServerListFragment chatServerListFragment) {
		this.type = 0;
		this.owner = chatServerListFragment;
	}

	@Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
	public final void onRefresh() {
		switch (this.type) {
			case 0:
				ChatServerListFragment this$0 = (ChatServerListFragment) this.owner;
				ChatServerListFragment.Companion companion = ChatServerListFragment.Companion;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				this$0.getViewModel().fetchServerGroupList();
				return;
			case 1:
				ServerListFragment this$02 = (ServerListFragment) this.owner;
				ServerListFragment.Companion companion2 = ServerListFragment.Companion;
				Intrinsics.checkNotNullParameter(this$02, "this$0");
				this$02.getViewModel().loadServers(false);
				return;
			// Type 2, and any other value, goes to TransactionDetailActivity.
			default:
				TransactionDetailActivity.onRefresh((TransactionDetailActivity) this.owner);
				return;
		}
	}
}
