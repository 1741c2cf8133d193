/*
 * Observer for ServerListFragment. Kind 0 maps a LoadingState onto the swipe-refresh spinner. Kind
 * 1 loads the chat server list, and any other kind loads the contract server list, after marking
 * the node whose address equals the current DomainConfig URL.
 */
package app.login.listeners;

import androidx.lifecycle.Observer;

import app.chat.target.ServerList;

import com.bravarex.chat.login.ServerListFragment;

import app.message2.DomainConfig;

import kotlin.jvm.internal.Intrinsics;

import state.LoadingState;

import java.util.List;

public final class ServerListDataObserver implements Observer {
    public final int kind;
    public final ServerListFragment fragment;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                LoadingState state = (LoadingState) object;
                this.fragment.getBinding().swipeRefresh.setRefreshing(state.isLoading());
                return;
            }
            case 1: {
                List list = (List) object;
                // mark the node that is currently in use
                for (ServerList.Node node : (List<ServerList.Node>) list) {
                    // Intrinsics.areEqual counts two nulls as equal, so a node without an address
                    // matches when the chat URL is null.
                    if (Intrinsics.areEqual(node.getAddress(), DomainConfig.INSTANCE.getChatUrl())) {
                        node.setSelected(true);
                        break;
                    }
                }
                this.fragment.mAdapter.setList(list);
                return;
            }
            default: {
                List list = (List) object;
                // mark the node that is currently in use
                for (ServerList.Node node : (List<ServerList.Node>) list) {
                    if (Intrinsics.areEqual(node.getAddress(), DomainConfig.INSTANCE.getContractUrl())) {
                        node.setSelected(true);
                        break;
                    }
                }
                this.fragment.mAdapter.setList(list);
                return;
            }
        }
    }

    public ServerListDataObserver(ServerListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
