/*
 * Click handler for one server-group row in ChatServerListFragment, capturing the row's item and
 * its adapter position.
 */
package app.click2;

import android.view.View;

import com.bravarex.chat.contact.ChatServerListFragment;
import com.bravarex.chat.core.data.bean.ServerGroupInfo;
import kotlin.jvm.functions.Function1;
import router.ARouterHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ServerGroupClickListener implements View.OnClickListener {
	public final ChatServerListFragment fragment;
	public final ServerGroupInfo item;
	public final int position;

	public ServerGroupClickListener(ChatServerListFragment chatServerListFragment, ServerGroupInfo serverGroupInfo, int position) {
		this.fragment = chatServerListFragment;
		this.item = serverGroupInfo;
		this.position = position;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		ChatServerListFragment this$0 = this.fragment;
		ServerGroupInfo item = this.item;
		int position = this.position;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(item, "$item");
		// In selectable mode the row is reported to the onServerSelected callback and nothing else
		// happens; if no callback is set, the click is ignored.
		if (this$0.selectable) {
			Function1 function = this$0.getOnServerSelected();
			if (function != null) {
				function.invoke(item);
				return;
			}
			return;
		}
		// Otherwise opens the server-group screen for a result with the item attached, and sets
		// defaultGroup true only for the row at position 0.
		ARouterHelper.getInstance().build("/main/add_server_group").withSerializable("info", item).withBoolean("defaultGroup", position == 0).navigation(this$0.requireActivity(), 100);
	}
}
