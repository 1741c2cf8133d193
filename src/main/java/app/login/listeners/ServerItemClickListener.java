/*
 * Click handler for one ServerList.Node row in ServerListFragment. The order of the constructor's
 * arguments picks the action. Fragment first gives kind 0, which makes this node the selected row
 * and may switch the live server. Node first gives kind 1, which opens the add-server screen for
 * that node.
 */
package app.login.listeners;

import android.view.View;

import app.chat.target.ServerList;
import server.ServerManager;

import com.bravarex.chat.login.ServerListFragment;

import router.ARouterHelper;

import java.util.Iterator;

public final class ServerItemClickListener implements View.OnClickListener {
    public final int kind;

    public final ServerListFragment fragment;

    public final ServerList.Node item;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // clear the previous selection before selecting this item
                Iterator iterator = this.fragment.mAdapter.getData().iterator();
                while (iterator.hasNext()) {
                    ((ServerList.Node) iterator.next()).setSelected(false);
                }
                this.item.setSelected(true);
                this.fragment.mAdapter.notifyDataSetChanged();
                // The highlight changes even when the fragment is not selectable, because only the
                // server switch is gated. Type 1 switches the chat server, and any other type
                // switches the contract server.
                if (this.fragment.isSelectable()) {
                    if (this.fragment.getType() == 1) {
                        ServerManager.INSTANCE.switchChatServer(this.item.getAddress());
                    } else {
                        ServerManager.INSTANCE.switchContractServer(this.item.getAddress());
                    }
                }
                return;
            }
            default: {
                // Passes the node and the list type, and starts the screen from the activity with
                // request code 100.
                ARouterHelper.getInstance().build("/main/add_server").withSerializable("node", this.item).withInt("type", this.fragment.getType())
                        .navigation(this.fragment.requireActivity(), 100);
                return;
            }
        }
    }

    public ServerItemClickListener(ServerListFragment serverListFragment, ServerList.Node node) {
        this.kind = 0;
        this.fragment = serverListFragment;
        this.item = node;
    }

    public ServerItemClickListener(ServerList.Node node, ServerListFragment serverListFragment) {
        this.kind = 1;
        this.item = node;
        this.fragment = serverListFragment;
    }
}
