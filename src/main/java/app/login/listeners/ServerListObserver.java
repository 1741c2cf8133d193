/*
 * Observer that rebinds a single row of ServerListFragment's adapter at the position it receives.
 * Both kind branches run the same steps.
 */
package app.login.listeners;

import androidx.lifecycle.Observer;

import com.bravarex.chat.login.ServerListFragment;

public final class ServerListObserver implements Observer {
    public final int kind;
    public final ServerListFragment fragment;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                Integer position = (Integer) object;
                // Unboxing throws NullPointerException if the LiveData emits null. Only the row at
                // that index is redrawn, not the whole list.
                this.fragment.mAdapter.notifyItemChanged(position.intValue());
                return;
            }
            default: {
                Integer position = (Integer) object;
                this.fragment.mAdapter.notifyItemChanged(position.intValue());
                return;
            }
        }
    }

    public ServerListObserver(ServerListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
